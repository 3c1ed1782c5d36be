/*
 * Record of three class_2960 values: portalSkin, fuelItem and emptyItem. CODEC decodes them from
 * the JSON files that the server reload listener loads into FLUID_TYPES, keyed by file name.
 * DEFAULT pairs PortalModel.DEFAULT_ID with the ids built from portal_fluid_vial and vial. The
 * named constants are plain ids built with DeosPortalGunMod.id.
 */
package net.belritra.dpgm;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;

import net.belritra.dpgm.entities.PortalModel;
import net.minecraft.class_2960;

public record PortalFluidType(
		class_2960 portalSkin,
		class_2960 fuelItem,
		class_2960 emptyItem
) {
	public static final class_2960 BLUE = DeosPortalGunMod.id("blue");
	public static final class_2960 GREEN = DeosPortalGunMod.id("green");
	public static final class_2960 PURPLE = DeosPortalGunMod.id("purple");
	public static final class_2960 YELLOW = DeosPortalGunMod.id("yellow");
	public static final class_2960 RED = DeosPortalGunMod.id("red");
	public static final class_2960 TEMPLATE = DeosPortalGunMod.id("template");
	public static final class_2960 DARK_MATTER = DeosPortalGunMod.id("dark_matter");
	public static final class_2960 BATTERY = DeosPortalGunMod.id("battery");

	/**
	 * Example: a file with only portalSkin and fuelItem decodes with emptyItem set to
	 * DeosPortalGunMod.id("vial"); a missing portalSkin or fuelItem is a decode error instead.
	 */
	public static final Codec<PortalFluidType> CODEC = RecordCodecBuilder.create((inst) -> inst.group(
			class_2960.field_25139.fieldOf("portalSkin").forGetter(PortalFluidType::portalSkin),
			class_2960.field_25139.fieldOf("fuelItem").forGetter(PortalFluidType::fuelItem),
			class_2960.field_25139.optionalFieldOf("emptyItem", DeosPortalGunMod.id("vial")).forGetter(PortalFluidType::emptyItem)
	).apply(inst, PortalFluidType::new));

	public static final PortalFluidType DEFAULT = new PortalFluidType(
			PortalModel.DEFAULT_ID,
			DeosPortalGunMod.id("portal_fluid_vial"),
			DeosPortalGunMod.id("vial")
	);


	/**
	 * Left mutable and non-final because ModReloadListeners clears and refills it on every server
	 * data reload.
	 */
	public static HashMap<class_2960, PortalFluidType> FLUID_TYPES = new HashMap<>();
}

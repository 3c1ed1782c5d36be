package net.belritra.dpgm;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * Every field registers its sound event when the class first loads, under the mod's namespace.
 */
public class ModSounds {
    /**
     * These register in field order when the class first loads. Each id is both the registry key
     * and the event's own id.
     */
    public static final class_3414 RNM_PORTAL = registerSoundEvent("rnm_portal");
    public static final class_3414 RIFT_BWAWOH = registerSoundEvent("rift_bwawoh");

    private static class_3414 registerSoundEvent(String name) {
        class_2960 id = class_2960.method_43902(DeosPortalGunMod.MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Loading the class runs the field registrations above.
     */
    public static void registerSounds() {
        // Calling this only forces the class to load. The log line is its only other effect.
        DeosPortalGunMod.LOGGER.info("Registering Mod Sounds for " + DeosPortalGunMod.MOD_ID);
    }
}

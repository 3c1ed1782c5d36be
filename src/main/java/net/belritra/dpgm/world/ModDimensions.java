/*
 * Defines one shared constant, a class_5321 key made from class_7924.field_41223 and the mod's
 * "blender" id, for code that needs this key.
 */
package net.belritra.dpgm.world;

import net.belritra.dpgm.DeosPortalGunMod;
import net.minecraft.class_1937;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ModDimensions {
    public static final class_5321<class_1937> BLENDER_DIMENSION = class_5321.method_29179(
            class_7924.field_41223,
            DeosPortalGunMod.id("blender")
    );
}

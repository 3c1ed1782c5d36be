/*
 * Registers the portal entity type inside a static field initializer, so registration runs when
 * the class is first initialized. Instances come from PortalEntity::new, and the type is given
 * dimensions built from method_18385(2f, 2f).
 */
package net.belritra.dpgm.entities;

import net.belritra.dpgm.DeosPortalGunMod;
import net.belritra.dpgm.entities.custom.PortalEntity;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class ModEntities {
    public static final class_1299<PortalEntity> PORTAL_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(DeosPortalGunMod.MOD_ID, "portal"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, PortalEntity::new)
                    .dimensions(class_4048.method_18385(2f, 2f)).build()
    );

    /**
     * The body is empty, but calling it forces class initialization, which runs the PORTAL_ENTITY
     * registration at a fixed point during mod startup.
     */
    public static void init() {

    }
}

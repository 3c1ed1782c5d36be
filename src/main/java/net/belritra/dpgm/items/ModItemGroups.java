/*
 * Registers two creative inventory tabs in the item group registry under the deos-portal-gun-mod
 * namespace. Each tab gets a title built from styled text pieces, an icon stack, and an entries
 * callback that adds items in display order. The first tab holds the portal guns, prototypes,
 * vials, modules and capsules; the second holds the addon guns, the remote and the battery. Both
 * registrations run in static initialisers when the class is first loaded, and the empty init
 * exists to cause that loading. The icon and entry lambdas read ModItems fields only when they
 * run.
 */
package net.belritra.dpgm.items;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_124;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItemGroups {

    /**
     * Id portal_gun; the title joins four pieces, with "Portal " and "Gun" each given its own
     * formatting from class_124.
     */
    public static final class_1761 PORTAL_GROUP = class_2378.method_10230(
            class_7923.field_44687,
            new class_2960("deos-portal-gun-mod", "portal_gun"),
            FabricItemGroup.builder()
                    .method_47321(class_2561.method_43470("Deo's ")
                            .method_10852(class_2561.method_43470("Portal ").method_27692(class_124.field_1060))
                            .method_10852(class_2561.method_43470("Gun").method_27692(class_124.field_1077))
                            .method_10852(class_2561.method_43470(" Mod")))
                    .method_47320(() -> new class_1799(ModItems.RICK_PORTAL_GUN))
                    .method_47317((displayContext, entries) -> {
                        // Entries appear in the tab in call order; the blank lines between groups
                        // leave no gap in the tab.
                        entries.method_45421(ModItems.RICK_PORTAL_GUN);
                        entries.method_45421(ModItems.BLUE_PORTAL_GUN);
                        entries.method_45421(ModItems.PURPLE_PORTAL_GUN);
                        entries.method_45421(ModItems.YELLOW_PORTAL_GUN);
                        entries.method_45421(ModItems.RED_PORTAL_GUN);
                        entries.method_45421(ModItems.TEMPLATE_PORTAL_GUN);

                        entries.method_45421(ModItems.RICK_PROTOTYPE);
                        entries.method_45421(ModItems.BLUE_RICK_PROTOTYPE);
                        entries.method_45421(ModItems.PURPLE_RICK_PROTOTYPE);
                        entries.method_45421(ModItems.YELLOW_RICK_PROTOTYPE);
                        entries.method_45421(ModItems.RED_RICK_PROTOTYPE);
                        entries.method_45421(ModItems.TEMPLATE_RICK_PROTOTYPE);


                        entries.method_45421(ModItems.DEO_GUN);
                        entries.method_45421(ModItems.ANDROMEDA_PORTAL_GUN);
                        entries.method_45421(ModItems.PORTAL_WATCH);


                        entries.method_45421(ModItems.DIMENSION_MODULE);
                        entries.method_45421(ModItems.LOCATION_MODULE);
                        entries.method_45421(ModItems.VIAL);
                        entries.method_45421(ModItems.REDSTONE_VIAL);
                        entries.method_45421(ModItems.UNDERCOOKED_PORTAL_FLUID_VIAL);

                        entries.method_45421(ModItems.PORTAL_FLUID_VIAL);
                        entries.method_45421(ModItems.PURPLE_PORTAL_FLUID_VIAL);
                        entries.method_45421(ModItems.BLUE_PORTAL_FLUID_VIAL);
                        entries.method_45421(ModItems.YELLOW_PORTAL_FLUID_VIAL);
                        entries.method_45421(ModItems.RED_PORTAL_FLUID_VIAL);

                        entries.method_45421(ModItems.DM_CAPSULE);
                        entries.method_45421(ModItems.DM_CAPSULE_EMPTY);

                    })
                    .method_47324()
    );

    /**
     * Id portal_gun_addons, with a two-piece title and CF_GUN as the icon.
     */
    public static final class_1761 PORTAL_ADDONS_GROUP = class_2378.method_10230(
            class_7923.field_44687,
            new class_2960("deos-portal-gun-mod", "portal_gun_addons"),
            FabricItemGroup.builder()
                    .method_47321(
                            class_2561.method_43470("Portal Gun ").method_10852(
                                    class_2561.method_43470("Addons").method_27692(class_124.field_1075))
                    )
                    .method_47320(() -> new class_1799(ModItems.CF_GUN))
                    .method_47317((displayContext, entries) -> {
                        entries.method_45421(ModItems.CF_GUN);
                        entries.method_45421(ModItems.BLUE_SONIC);
                        entries.method_45421(ModItems.DONUTS_GUN);
                        entries.method_45421(ModItems.CRENIGHT_GUN);

                        // REMOTE is a PortalGunItem in ModItems, while BATTERY is a plain item.
                        entries.method_45421(ModItems.REMOTE);
                        entries.method_45421(ModItems.BATTERY);
                    })
                    .method_47324()
    );

    /**
     * Calling this loads the class, which runs both registrations above.
     */
    public static void init() {}

}

/*
 * Builds every item of the mod and registers it in the item registry under the deos-portal-gun-mod
 * namespace, keeping each as a public static final field. The guns, the prototypes, the watch and
 * the remote are PortalGunItem instances that stack to one and carry a PortalFluidType. Modules,
 * vials, the battery and the capsules are plain items with default settings. Registration runs in
 * the static initialisers, in field order, the first time the class is used. registerModItems only
 * logs and hooks a handler into a vanilla item group's entries event.
 */
package net.belritra.dpgm.items;

import net.belritra.dpgm.DeosPortalGunMod;
import net.belritra.dpgm.PortalFluidType;
import net.belritra.dpgm.items.custom.PortalGunItem;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {

    /**
     * method_7889(1) caps the stack size at one, as for every PortalGunItem here.
     */
    public static final class_1792 RICK_PORTAL_GUN =
            registerItem(
                    "rick_portal_gun",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.GREEN)
            );

    public static final class_1792 BLUE_PORTAL_GUN =
            registerItem(
                    "blue_portal_gun",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.BLUE)
            );

    /**
     * Field order sets registration order only; ModItemGroups sets the order of the tabs on its
     * own.
     */
    public static final class_1792 YELLOW_PORTAL_GUN =
            registerItem(
                    "yellow_portal_gun",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.YELLOW)
            );

    public static final class_1792 PURPLE_PORTAL_GUN =
            registerItem(
                    "purple_portal_gun",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.PURPLE)
            );

    public static final class_1792 RED_PORTAL_GUN =
            registerItem(
                    "red_portal_gun",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.RED)
            );

    public static final class_1792 TEMPLATE_PORTAL_GUN =
            registerItem(
                    "template_portal_gun",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.TEMPLATE)
            );

    /**
     * DARK_MATTER is shared with PORTAL_WATCH and CRENIGHT_GUN.
     */
    public static final class_1792 ANDROMEDA_PORTAL_GUN =
            registerItem(
                    "andromeda_portal_gun",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.DARK_MATTER)
            );


    /**
     * The prototypes use the same class and fluid types as the matching guns above; here only
     * their registry names differ.
     */
    public static final class_1792 RICK_PROTOTYPE =
            registerItem(
                    "rick_prototype",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.GREEN)
            );

    public static final class_1792 BLUE_RICK_PROTOTYPE =
            registerItem(
                    "blue_rick_prototype",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.BLUE)
            );

    public static final class_1792 PURPLE_RICK_PROTOTYPE =
            registerItem(
                    "purple_rick_prototype",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.PURPLE)
            );

    public static final class_1792 YELLOW_RICK_PROTOTYPE =
            registerItem(
                    "yellow_rick_prototype",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.YELLOW)
            );

    public static final class_1792 RED_RICK_PROTOTYPE =
            registerItem(
                    "red_rick_prototype",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.RED)
            );

    public static final class_1792 TEMPLATE_RICK_PROTOTYPE =
            registerItem(
                    "template_rick_prototype",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.TEMPLATE)
            );

    /**
     * Same fluid type as PURPLE_PORTAL_GUN.
     */
    public static final class_1792 DEO_GUN =
            registerItem(
                    "deo_gun",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.PURPLE)
            );

    public static final class_1792 PORTAL_WATCH =
            registerItem(
                    "portal_watch",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.DARK_MATTER)
            );

    /**
     * The addon items share fluid types with the main guns: CF_GUN and DONUTS_GUN are GREEN, and
     * BLUE_SONIC is BLUE.
     */
    public static final class_1792 CF_GUN =
            registerItem(
                    "cf_gun",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.GREEN)
            );

    public static final class_1792 BLUE_SONIC =
            registerItem(
                    "blue_sonic",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.BLUE)
            );

    public static final class_1792 DONUTS_GUN =
            registerItem(
                    "donuts_gun",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.GREEN)
            );

    /**
     * The registry path is crenight_portalgun and does not follow the field name; the path, not
     * the field, forms the id.
     */
    public static final class_1792 CRENIGHT_GUN =
            registerItem(
                    "crenight_portalgun",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.DARK_MATTER)
            );

    /**
     * REMOTE is also a PortalGunItem, and the only one with the BATTERY fluid type.
     */
    public static final class_1792 REMOTE =
            registerItem(
                    "remote",
                    new PortalGunItem(new class_1792.class_1793().method_7889(1), PortalFluidType.BATTERY)
            );

    /**
     * From here on the items are plain items with default settings and no behaviour of their own.
     */
    public static final class_1792 DIMENSION_MODULE =
            registerItem(
                    "dimension_module",
                    new class_1792(new class_1792.class_1793())
            );

    public static final class_1792 LOCATION_MODULE =
            registerItem(
                    "location_module",
                    new class_1792(new class_1792.class_1793())
            );

    public static final class_1792 VIAL =
            registerItem(
                    "vial",
                    new class_1792(new class_1792.class_1793())
            );

    public static final class_1792 REDSTONE_VIAL =
            registerItem(
                    "redstone_vial",
                    new class_1792(new class_1792.class_1793())
            );

    public static final class_1792 UNDERCOOKED_PORTAL_FLUID_VIAL =
            registerItem(
                    "undercooked_portal_fluid_vial",
                    new class_1792(new class_1792.class_1793())
            );

    public static final class_1792 PORTAL_FLUID_VIAL =
            registerItem(
                    "portal_fluid_vial",
                    new class_1792(new class_1792.class_1793())
            );

    public static final class_1792 PURPLE_PORTAL_FLUID_VIAL =
            registerItem(
                    "purple_portal_fluid_vial",
                    new class_1792(new class_1792.class_1793())
            );

    public static final class_1792 BLUE_PORTAL_FLUID_VIAL =
            registerItem(
                    "blue_portal_fluid_vial",
                    new class_1792(new class_1792.class_1793())
            );

    public static final class_1792 YELLOW_PORTAL_FLUID_VIAL =
            registerItem(
                    "yellow_portal_fluid_vial",
                    new class_1792(new class_1792.class_1793())
            );

    public static final class_1792 RED_PORTAL_FLUID_VIAL =
            registerItem(
                    "red_portal_fluid_vial",
                    new class_1792(new class_1792.class_1793())
            );

    public static final class_1792 BATTERY =
            registerItem(
                    "battery",
                    new class_1792(new class_1792.class_1793())
            );

    public static final class_1792 DM_CAPSULE =
            registerItem(
                    "dm_capsule",
                    new class_1792(new class_1792.class_1793())
            );

    public static final class_1792 DM_CAPSULE_EMPTY =
            registerItem(
                    "dm_capsule_empty",
                    new class_1792(new class_1792.class_1793())
            );

    /**
     * Builds the id from the namespace and the given path and returns the registered item, so each
     * field holds the instance now in the registry.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("deos-portal-gun-mod", name), item);
    }


    /**
     * Because this is a static method of the class, calling it first runs the static initialisers
     * above, which do the registering; the call itself only logs and adds the handler.
     */
    public static void init() {
        registerModItems();
    }

    /**
     * The handler adds no entries, so the hooked tab is left unchanged.
     */
    private static void addItemsToIngredientTabItemGroup(FabricItemGroupEntries entries) {
    }

    public static void registerModItems() {
        DeosPortalGunMod.LOGGER.info("Registering Mod Items for deos-portal-gun-mod");

        // Hooks the handler into the entries event of the group keyed by class_7706.field_41062;
        // each call to registerModItems adds it again.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(ModItems::addItemsToIngredientTabItemGroup);
    }
}

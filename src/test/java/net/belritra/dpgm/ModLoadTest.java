/*
 * Checks what the main and client entrypoints leave in the registries and networking after Game's
 * shared start-up: the mod's items, its two item groups in display order, the portal entity, both
 * sounds, the server and client packet receivers, and the powered predicate on each gun. Nothing
 * is registered here; the tests only read what start-up produced. The item count of 33 matches the
 * 27 entries in the main group plus the 6 in the addons group.
 */
package net.belritra.dpgm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.belritra.dpgm.entities.ModEntities;
import net.belritra.dpgm.items.custom.PortalGunItem;
import net.belritra.dpgm.networking.ModPackets;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5272;
import net.minecraft.class_6395;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** What the main and client entrypoints register, as the example's start-up runs them. */
class ModLoadTest {
    @BeforeAll
    static void start() {
        // Touching Game.S loads Game, which runs Main.start and with it both entrypoints before
        // any test reads the registries.
        assertNotNull(Game.S);
    }

    @Test
    void mainEntrypointRegistersItemsTabsEntitySoundsAndServerReceivers() {
        // Keeps only items whose id namespace is the mod's, then resolves each id back to its
        // item.
        List<class_1792> items = class_7923.field_41178.method_10235().stream()
                .filter(id -> id.method_12836().equals(DeosPortalGunMod.MOD_ID)).map(class_7923.field_41178::method_10223).toList();
        assertEquals(33, items.size());
        // Twenty of the items are PortalGunItem with a method_7882 value of 1.
        assertEquals(20, items.stream().filter(i -> i instanceof PortalGunItem && i.method_7882() == 1).count());

        class_1761 main = class_7923.field_44687.method_10223(DeosPortalGunMod.id("portal_gun"));
        assertEquals("Deo's Portal Gun Mod", main.method_7737().getString());
        assertEquals(Game.item("rick_portal_gun"), main.method_7747().method_7909());
        // The list is compared in order, so it also fixes the order in which the group displays
        // its entries.
        assertEquals(List.of("rick_portal_gun", "blue_portal_gun", "purple_portal_gun", "yellow_portal_gun", "red_portal_gun",
                "template_portal_gun", "rick_prototype", "blue_rick_prototype", "purple_rick_prototype", "yellow_rick_prototype",
                "red_rick_prototype", "template_rick_prototype", "deo_gun", "andromeda_portal_gun", "portal_watch",
                "dimension_module", "location_module", "vial", "redstone_vial", "undercooked_portal_fluid_vial",
                "portal_fluid_vial", "purple_portal_fluid_vial", "blue_portal_fluid_vial", "yellow_portal_fluid_vial",
                "red_portal_fluid_vial", "dm_capsule", "dm_capsule_empty"), paths(main));
        class_1761 addons = class_7923.field_44687.method_10223(DeosPortalGunMod.id("portal_gun_addons"));
        assertEquals("Portal Gun Addons", addons.method_7737().getString());
        assertEquals(Game.item("cf_gun"), addons.method_7747().method_7909());
        assertEquals(List.of("cf_gun", "blue_sonic", "donuts_gun", "crenight_portalgun", "remote", "battery"), paths(addons));

        // The entity and both sounds must be the same objects the mod's fields hold, reached
        // through their registry ids.
        assertEquals(ModEntities.PORTAL_ENTITY, class_7923.field_41177.method_10223(DeosPortalGunMod.id("portal")));
        assertEquals(ModSounds.RNM_PORTAL, class_7923.field_41172.method_10223(DeosPortalGunMod.id("rnm_portal")));
        assertEquals(ModSounds.RIFT_BWAWOH, class_7923.field_41172.method_10223(DeosPortalGunMod.id("rift_bwawoh")));
        // Each of the seven client-to-server channels must have a server receiver; the channel id
        // is given as the failure message.
        for (class_2960 channel : List.of(ModPackets.PORTAL_COORDS_PACKET, ModPackets.PORTAL_SELF_DESTRUCT_ARM_PACKET,
                ModPackets.PORTAL_SELF_DESTRUCT_DETONATE_PACKET, ModPackets.ISOMORPHIC_ENABLE_PACKET, ModPackets.ISOMORPHIC_DISABLE_PACKET,
                ModPackets.PORTAL_GUI_REQUEST_PACKET, ModPackets.SAVED_LOCATION_PACKET)) {
            assertTrue(ServerPlayNetworking.hasReceiver(channel), channel.toString());
        }
    }

    @Test
    void clientEntrypointRegistersReceiversAndPoweredPredicateForEveryGun() {
        // The four server-to-client channels need receivers on the client side.
        for (class_2960 channel : List.of(ModPackets.PORTAL_FLUID_TYPES_PACKET, ModPackets.PORTAL_GUI_OPEN_PACKET,
                ModPackets.SAVED_LOCATIONS_SYNC_PACKET, ModPackets.PORTAL_DESTINATION_SYNC_PACKET)) {
            assertTrue(ClientPlayNetworking.hasReceiver(channel), channel.toString());
        }
        class_7923.field_41178.method_10235().stream().map(class_7923.field_41178::method_10223)
                .filter(PortalGunItem.class::isInstance).forEach(gun -> {
                    // Every registered PortalGunItem, not only the mod's listed guns, must carry a
                    // "powered" predicate.
                    class_6395 powered = class_5272.method_27878(gun, new class_2960("powered"));
                    assertNotNull(powered, gun.toString());
                    // A new stack reads 1.0 even with null world and entity, so the predicate
                    // depends only on the stack.
                    assertEquals(1.0F, powered.call(new class_1799(gun), null, null, 0));
                });
    }

    private static List<String> paths(class_1761 group) {
        // Maps each stack the group displays to its item's registry path, keeping display order.
        return group.method_47313().stream().map(s -> class_7923.field_41178.method_10221(s.method_7909()).method_12832()).toList();
    }
}

/*
 * Checks that portal fluid types and portal skins come from the mod's data and asset files, that
 * reloads add and drop entries, and that a joining client receives the server's fluid-type map.
 * All tests share the one game in Game.S, so a test that adds a pack removes it and reloads again
 * in a finally block, leaving the default eight fluid types and seven skins for the other tests.
 */
package net.belritra.dpgm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.belritra.dpgm.entities.ModEntities;
import net.belritra.dpgm.entities.PortalModel;
import net.belritra.dpgm.entities.custom.PortalEntity;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Fluid types and skins read from the mod's files, reloaded, and fluid types synced to the client. */
class DataSyncTest {
    /**
     * Prefix for the mod's namespace, used to build the identifier strings in the JSON the tests
     * write.
     */
    private static final String NS = DeosPortalGunMod.MOD_ID + ":";

    @Test
    void joinedClientReceivesTheFluidTypesReadOnStart() {
        // DARK_MATTER, GREEN and BATTERY are keys into FLUID_TYPES, and each value holds a portal
        // skin, a fuel item and an empty item; BATTERY's empty item is air.
        assertEquals(new PortalFluidType(id("small_rift"), id("dm_capsule"), id("dm_capsule_empty")),
                PortalFluidType.FLUID_TYPES.get(PortalFluidType.DARK_MATTER));
        assertEquals(new PortalFluidType(id("green"), id("portal_fluid_vial"), id("vial")),
                PortalFluidType.FLUID_TYPES.get(PortalFluidType.GREEN));
        assertEquals(new class_2960("minecraft:air"), PortalFluidType.FLUID_TYPES.get(PortalFluidType.BATTERY).emptyItem());
        assertEquals(8, PortalFluidType.FLUID_TYPES.size());

        // Copies the map before the join, because the next steps clear the shared map in place and
        // the copy is what the packet must restore.
        Map<class_2960, PortalFluidType> server = Map.copyOf(PortalFluidType.FLUID_TYPES);
        // Joining a second player makes the server send its fluid types to the client.
        Game.S.server().join("Joiner", Game.S.client());
        // Client and server share one map in one JVM: empty it before the packet lands to see what the packet brings.
        PortalFluidType.FLUID_TYPES.clear();
        // The packet's handler runs off the client thread: the map changes only when the client runs its tasks.
        Game.S.client().method_1562().tick();
        // The map is still empty after the connection tick, which shows the packet's handler has
        // not run yet.
        assertTrue(PortalFluidType.FLUID_TYPES.isEmpty());
        // The full client tick runs the queued task, and the map is replaced by exactly what the
        // server held.
        Game.S.client().tick();
        assertEquals(server, PortalFluidType.FLUID_TYPES);
    }

    @Test
    void reloadDropsBrokenAndRemovedTypesOnServerAndClient(@TempDir Path pack) throws IOException {
        Path dir = Files.createDirectories(pack.resolve("data/deos-portal-gun-mod/portal_fluid_types"));
        // broken.json names a skin but has no fuelItem, so the reload drops it.
        Files.writeString(dir.resolve("broken.json"), "{\"portalSkin\": \"" + NS + "green\"}");
        // extra.json has both fields and loads; its path is kept so the file can be deleted later.
        Path extra = Files.writeString(dir.resolve("extra.json"), "{\"portalSkin\": \"" + NS + "blue\", \"fuelItem\": \"" + NS + "vial\"}");
        // Packs are read on each reload, so adding the directory has no effect until reload runs.
        Game.S.server().dataPacks.add(pack);
        try {
            Game.S.server().reload();
            assertTrue(PortalFluidType.FLUID_TYPES.containsKey(id("extra")));
            assertFalse(PortalFluidType.FLUID_TYPES.containsKey(id("broken")));

            Files.delete(extra);
            Game.S.server().reload();
            // Deleting the file and reloading removes the type on the server rather than keeping
            // the old entry.
            assertFalse(PortalFluidType.FLUID_TYPES.containsKey(id("extra")));
            // The client's stale copy still has it until the sync packet replaces the whole map.
            PortalFluidType.FLUID_TYPES.put(id("extra"), PortalFluidType.DEFAULT);
            Game.S.client().tick();
            assertFalse(PortalFluidType.FLUID_TYPES.containsKey(id("extra")));
            // After the sync, exactly the eight default types are left, so neither test file left
            // anything behind.
            assertEquals(8, PortalFluidType.FLUID_TYPES.size());
        } finally {
            // Removing the pack, reloading the server and ticking the client must run in this
            // order so both sides return to the defaults even if an assertion failed.
            Game.S.server().dataPacks.remove(pack);
            Game.S.server().reload();
            Game.S.client().tick();
        }
    }

    @Test
    void skinsLoadOnResourceReloadAndUnknownSkinsFallBack(@TempDir Path pack) throws IOException {
        assertEquals(7, PortalModel.SKINS.size());
        // A skin's three fields are the model, the texture and the animations; small_rift uses the
        // shared portal model and portal animations with its own texture.
        assertEquals(new PortalModel.PortalSkin(NS + "portal", NS + "small_rift", NS + "portal"), PortalModel.SKINS.get(id("small_rift")));

        Path skin = Files.writeString(Files.createDirectories(pack.resolve("assets/deos-portal-gun-mod/portal_skins/sub")).resolve("ice.json"),
                "{\"model\": \"" + NS + "portal\", \"texture\": \"" + NS + "ice\", \"animations\": \"" + NS + "portal\"}");
        Game.S.client().resourcePacks.add(pack);
        try {
            // method_1521 is what makes the client re-read its resource packs, here with the new
            // pack included.
            Game.S.client().method_1521();
            assertEquals(NS + "ice", PortalModel.SKINS.get(id("ice")).texture());
            Files.delete(skin);
            Game.S.client().method_1521();
            // After the file is deleted, the next re-read drops the skin, so the map holds only
            // what the current packs contain.
            assertFalse(PortalModel.SKINS.containsKey(id("ice")));
        } finally {
            Game.S.client().resourcePacks.remove(pack);
            // Runs in finally so the seven default skins are back for the portal checks below and
            // for other tests.
            Game.S.client().method_1521();
        }

        // A new portal that has never had setSkin called reports PortalModel.DEFAULT.
        PortalEntity portal = ModEntities.PORTAL_ENTITY.method_5883(Game.S.player().method_37908());
        assertEquals(PortalModel.DEFAULT, portal.getSkin());
        portal.setSkin(id("blue"));
        assertEquals(PortalModel.SKINS.get(id("blue")), portal.getSkin());
        // An id with no entry in SKINS falls back to DEFAULT rather than keeping the previous
        // skin, blue.
        portal.setSkin(id("no_such_skin"));
        assertEquals(PortalModel.DEFAULT, portal.getSkin());
    }

    private static class_2960 id(String path) {
        return DeosPortalGunMod.id(path);
    }
}

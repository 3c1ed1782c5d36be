/*
 * Exercises PortalGunItem and PortalEntity through the shared game: shooting at walls, floors and
 * open air, refusals, travel through portals, portal lifetime, refuelling, the tooltip and the
 * powered predicate. Guns are used through the client's interaction path, and the results are read
 * on the server side as portals in the overworld and blender worlds, positions, sounds, power and
 * action-bar messages. Each test works at its own x, from 10000 to 10700, so portals and walls
 * left by one test in the shared worlds do not meet another.
 */
package net.belritra.dpgm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.belritra.dpgm.entities.custom.PortalEntity;
import net.belritra.dpgm.items.custom.PortalGunItem;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_5272;
import net.minecraft.class_5321;
import net.minecraft.class_6395;

import org.junit.jupiter.api.Test;

/** Shooting, portal travel, refuelling, tooltip and predicate, through PortalGunItem and PortalEntity. */
class PortalGunTest {
    /**
     * Reading Game here loads it and starts the shared game, so the two worlds below can be
     * resolved once when this class loads.
     */
    private static final class_5321<class_1937> BLENDER = Game.world("deos-portal-gun-mod:blender");
    private static final class_3218 OVER = world(class_1937.field_25179), BLEND = world(BLENDER);

    /** A wall shot opens a portal facing the hit face and a return portal at the truncated destination. */
    @Test
    void shotOpensPortalPairDrainsPowerAndCoolsDown() {
        class_3222 p = Game.player("Shooter", 10000.5);
        class_1799 gun = Game.hold(p, "rick_portal_gun");
        PortalGunItem.setPortalDestination(gun, BLENDER, new class_243(10010.7, 70.2, -3.7));
        stone(10000, 65, 5);
        use();
        PortalEntity src = last(OVER), dst = last(BLEND);
        at(src, 10000.5, 64, 4.9);
        assertEquals(0, src.method_36454());
        assertEquals(BLENDER, src.getDim());
        at(coords(src), 10010, 70, -3);
        at(dst, 10010, 70, -3);
        assertEquals(class_1937.field_25179, dst.getDim());
        at(coords(dst), 10000.5, 64, 6.4);
        assertSame(ModSounds.RNM_PORTAL, lastSound(OVER));
        assertSame(ModSounds.RNM_PORTAL, lastSound(BLEND));
        assertEquals(98, PortalGunItem.getPower(gun));
        Game.ticks(79);
        assertTrue(p.method_7357().method_7904(gun.method_7909()));
        Game.S.tick();
        assertFalse(p.method_7357().method_7904(gun.method_7909()));
    }

    /** Shooting rules: open air, a wall to the east and a floor below; the dark matter sound; no cooldown in creative. */
    @Test
    void airWallAndFloorShotsPlaceAndFacePortals() {
        class_3222 p = Game.player("Aimer", 10100.5);
        // Creative mode is why the last check finds no cooldown after three shots.
        p.setCreative(true);
        class_1799 gun = Game.hold(p, "andromeda_portal_gun");
        PortalGunItem.setPortalDestination(gun, BLENDER, new class_243(10110, 70, 0));
        use();
        PortalEntity air = last(OVER);
        at(air, 10100.5, 65.12, 6.5);
        assertEquals(180, air.method_36455());
        // The andromeda gun plays RIFT_BWAWOH in both worlds, where the rick gun plays RNM_PORTAL.
        assertSame(ModSounds.RIFT_BWAWOH, lastSound(OVER));
        assertSame(ModSounds.RIFT_BWAWOH, lastSound(BLEND));

        p.method_36456(-90);
        stone(10104, 65, 0);
        use();
        PortalEntity wall = last(OVER);
        at(wall, 10103.9, 64, 0.5);
        assertEquals(270, wall.method_36454());
        at(coords(last(BLEND)), 10105.4, 64, 0.5);

        p.method_36456(0);
        p.method_36457(60);
        stone(10100, 61, 2);
        use();
        PortalEntity floor = last(OVER);
        at(floor, 10100.5, 60.5 + 0.6 * Math.sin(Math.toRadians(60)), 2.5 - 0.3);
        assertEquals(90, floor.method_36455());
        assertFalse(p.method_7357().method_7904(gun.method_7909()));
    }

    /** Shooting refusals: each gives its message and opens no portal. */
    @Test
    void refusalsSayWhyAndOpenNothing() {
        class_3222 p = Game.player("Refused", 10300.5);
        stone(10300, 65, 1);
        // Index i picks the case: 0 has no power, 1 has no destination, 2 has a dimension no world
        // exists for, 4 is locked to the start-up player; 3 gets no extra setup, so its refusal
        // comes from the scene itself.
        String[] why = {"Portal gun has no power!", "No destination set!", "Invalid dimension!", "Too close to spawn portal!",
                "This Portal Gun is locked to its owner."};
        for (int i = 0; i < why.length; i++) {
            // A fresh gun each pass, so settings from one case never carry into the next.
            class_1799 gun = Game.hold(p, "rick_portal_gun");
            if (i != 1) {
                PortalGunItem.setPortalDestination(gun, i == 2 ? Game.world("deos-portal-gun-mod:nowhere") : BLENDER, new class_243(10310, 70, 0));
            }
            if (i == 0) {
                PortalGunItem.setPower(gun, 0);
            }
            if (i == 4) {
                // The gun is locked to the start-up player rather than p, so p is refused.
                PortalGunItem.registerSecurityOwner(gun, Game.S.player());
            }
            long portals = portalCount();
            use();
            assertEquals(why[i], Game.lastActionBar(p));
            // The count covers every world and skips removed entities, so any portal opened by the
            // refused use would show up.
            assertEquals(portals, portalCount(), why[i]);
        }
    }

    /** A portal sends a player to its destination plus the look offset, not back within 10 ticks, and closes at 200. */
    @Test
    void portalSendsEntityOnceAndClosesAfter200Ticks() {
        class_3222 p = Game.player("Traveller", 10400.5);
        PortalGunItem.setPortalDestination(Game.hold(p, "rick_portal_gun"), BLENDER, new class_243(10410, 70, 0));
        stone(10400, 65, 5);
        use();
        PortalEntity src = last(OVER), back = last(BLEND);
        p.method_23327(10400.5, 64, 4.4);
        Game.S.tick();
        assertSame(BLEND, p.method_37908());
        at(p, 10410, 70, 1.5);
        p.method_23327(10410, 70, 0);
        Game.ticks(9);
        assertSame(BLEND, p.method_37908());
        Game.S.tick();
        assertSame(OVER, p.method_37908());
        at(p, 10400.5, 64, 7.9);
        Game.ticks(188);
        assertFalse(src.method_31481() || back.method_31481());
        Game.S.tick();
        assertTrue(src.method_31481() && back.method_31481());
    }

    /** Travel rules: a created portal holds to its block until it is air; a moving entity exits along its velocity. */
    @Test
    void createdPortalHoldsToItsBlockAndExitFollowsVelocity() {
        class_3222 p = Game.player("Mover", 10503);
        class_2338 block = new class_2338(10500, 64, 10);
        OVER.method_8501(block, class_2246.field_10340);
        // create places the portal on a stone block; moving it away is undone on the next tick,
        // snapping it back to the block centre (10500.5, 64, 10.5).
        PortalEntity portal = PortalEntity.create(OVER, block, BLENDER, new class_243(10510, 70, 0), DeosPortalGunMod.id("green"));
        Game.S.tick();
        portal.method_23327(10503, 64, 10);
        Game.S.tick();
        at(portal, 10500.5, 64, 10.5);
        // Once the block is air, the portal no longer snaps back and stays where it was moved.
        OVER.method_8501(block, class_2246.field_10124);
        portal.method_23327(10503, 64, 10);
        Game.S.tick();
        at(portal, 10503, 64, 10);

        p.method_23327(10503, 64, 10);
        // With velocity (0.3, 0, 0.4), of length 0.5, the exit is 1.5 along its direction: (0.9,
        // 1.2) added to (10510, 70, 0) gives (10510.9, 70, 1.2).
        p.method_18800(0.3, 0, 0.4);
        Game.S.tick();
        assertSame(BLEND, p.method_37908());
        at(p, 10510.9, 70, 1.2);
    }

    /** Refuelling fills the gun, uses one fuel and gives back the empty, dropped when the inventory is full. */
    @Test
    void refuelFillsPowerUsesFuelAndGivesBackTheEmpty() {
        class_3222 p = Game.player("Refueler", 10600.5);
        class_1799 gun = Game.hold(p, "rick_portal_gun"), fuel = new class_1799(Game.item("portal_fluid_vial"), 3);
        class_1792 vial = Game.item("vial");
        // Fuel goes in the off hand and the gun in the main hand.
        p.method_6122(class_1268.field_5810, fuel);
        PortalGunItem.setPower(gun, 10);
        // Power goes from 10 to 100 and exactly one of the three vials is used.
        assertEquals(class_1269.field_5812, useOn());
        assertEquals(100, PortalGunItem.getPower(gun));
        assertEquals(2, fuel.method_7947());
        assertTrue(p.method_31548().field_7547.stream().anyMatch(s -> s.method_31574(vial)));
        assertEquals("Portal Gun Refueled!", Game.lastActionBar(p));

        // Fills slots 1 to 35 so the returned empty vial has no room and is dropped as the newest
        // entity in the overworld.
        for (int i = 1; i < 36; i++) {
            p.method_31548().field_7547.set(i, new class_1799(Game.item("rick_portal_gun")));
        }
        PortalGunItem.setPower(gun, 10);
        useOn();
        assertEquals(1, fuel.method_7947());
        List<class_1297> entities = OVER.method_27909();
        assertTrue(entities.get(entities.size() - 1) instanceof class_1542 drop && drop.method_6983().method_31574(vial));
    }

    /** Refuelling rules: wrong fuel passes, a locked gun refuses, creative keeps the fuel. */
    @Test
    void refuelWrongFuelPassesLockedRefusesCreativeKeepsFuel() {
        class_3222 p = Game.player("Refueler2", 10700.5);
        class_1799 gun = Game.hold(p, "rick_portal_gun"), wrong = new class_1799(Game.item("blue_portal_fluid_vial"));
        PortalGunItem.setPower(gun, 10);
        p.method_6122(class_1268.field_5810, wrong);
        // Blue fluid is not this gun's fuel, so use passes with field_5811 and the stack is left
        // untouched.
        assertEquals(class_1269.field_5811, useOn());
        assertEquals(1, wrong.method_7947());

        class_1799 fuel = new class_1799(Game.item("portal_fluid_vial"));
        p.method_6122(class_1268.field_5810, fuel);
        PortalGunItem.registerSecurityOwner(gun, Game.S.player());
        // A gun locked to another player refuses with field_5814 and its power stays at 10.
        assertEquals(class_1269.field_5814, useOn());
        assertEquals("This Portal Gun is locked to its owner.", Game.lastActionBar(p));
        assertEquals(10, PortalGunItem.getPower(gun));

        // Once disableIsomorphicControls is called the lock no longer stops refuelling; in
        // creative, power reaches 100 while the single vial stays and no empty vial is added,
        // leaving one non-empty slot.
        PortalGunItem.disableIsomorphicControls(gun);
        p.setCreative(true);
        useOn();
        assertEquals(100, PortalGunItem.getPower(gun));
        assertEquals(1, fuel.method_7947());
        assertEquals(1, p.method_31548().field_7547.stream().filter(s -> !s.method_7960()).count());
    }

    /** The tooltip shows the power, red when empty, and the powered predicate turns 0 when empty. */
    @Test
    void tooltipAndPoweredPredicateFollowPower() {
        class_1792 item = Game.item("rick_portal_gun");
        class_1799 gun = new class_1799(item);
        class_6395 powered = class_5272.method_27878(item, new class_2960("powered"));
        // A new gun starts powered, so its tooltip is not red; at power 0 the predicate gives 0
        // and the line reads "Power: 0/100" in field_1061.
        assertEquals(1.0F, powered.call(gun, null, null, 0));
        assertNotEquals(class_124.field_1061, tooltip(gun).getFormatting());
        PortalGunItem.setPower(gun, 0);
        assertEquals(0.0F, powered.call(gun, null, null, 0));
        class_5250 line = tooltip(gun);
        assertEquals("Power: 0/100", line.getString());
        assertEquals(class_124.field_1061, line.getFormatting());
    }

    private static class_5250 tooltip(class_1799 gun) {
        List<class_2561> lines = new ArrayList<>();
        // Builds the tooltip with null world and context and requires exactly one line.
        gun.method_7909().method_7851(gun, null, lines, null);
        assertEquals(1, lines.size());
        return (class_5250) lines.get(0);
    }

    private static void use() {
        // Both use helpers go through the client's field_1761 with the client player field_1724,
        // on the main hand.
        Game.S.client().field_1761.method_2919(Game.S.client().field_1724, class_1268.field_5808);
    }

    private static class_1269 useOn() {
        return Game.S.client().field_1761.method_2896(Game.S.client().field_1724, class_1268.field_5808);
    }

    private static class_3218 world(class_5321<class_1937> key) {
        return Game.S.server().method_3847(key);
    }

    private static void stone(int x, int y, int z) {
        OVER.method_8501(new class_2338(x, y, z), class_2246.field_10340);
    }

    private static PortalEntity last(class_3218 world) {
        List<class_1297> entities = world.method_27909();
        // Keeps the last PortalEntity in the world's entity list, the newest added; throws if the
        // world has none.
        return (PortalEntity) entities.stream().filter(PortalEntity.class::isInstance).reduce((a, b) -> b).orElseThrow();
    }

    private static long portalCount() {
        return Game.S.server().getWorldKeys().stream().flatMap(k -> world(k).method_27909().stream())
                .filter(e -> e instanceof PortalEntity && !e.method_31481()).count();
    }

    private static Object lastSound(class_3218 world) {
        // Returns the latest sound recorded in the world's sounds list.
        return world.sounds.get(world.sounds.size() - 1);
    }

    private static class_243 coords(PortalEntity portal) {
        // Reads the portal's stored destination fields, not its position.
        return new class_243(portal.xcoord, portal.ycoord, portal.zcoord);
    }

    private static void at(class_1297 entity, double x, double y, double z) {
        at(entity.method_19538(), x, y, z);
    }

    private static void at(class_243 pos, double x, double y, double z) {
        // Compares by distance with a tolerance of 1e-5 and prints the actual position on failure.
        assertEquals(0, pos.method_1022(new class_243(x, y, z)), 1e-5, pos.toString());
    }
}

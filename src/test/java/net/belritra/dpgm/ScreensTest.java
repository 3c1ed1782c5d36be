/*
 * Exercises the portal gun's screens through one shared Main.Session S, and each test starts the
 * same way: join creates a player, open reads back whatever screen the client's field_1755 holds,
 * and S.click and S.type are then called with the labels the screens show. Each test calls S.tick
 * before it checks the gun stack, an action bar or a screen change that depends on the server.
 * render reads the drawn strings and colours, and text reads the fields. Each player joins at its
 * own x, so entity lookups near one player never see another test's leftovers.
 */
package net.belritra.dpgm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.Main;
import net.belritra.dpgm.gui.PortalDestinationScreen;
import net.belritra.dpgm.gui.PortalScreen;
import net.belritra.dpgm.items.custom.PortalGunItem;
import net.belritra.dpgm.networking.packets.gui.IsomorphicControlsPacket;
import net.belritra.dpgm.networking.packets.gui.PortalCoordsPacket;
import net.belritra.dpgm.networking.packets.gui.PortalSelfDestructPacket;
import net.belritra.dpgm.networking.packets.gui.SavedLocationPacket;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

/** The gun's screens driven by clicks and typing, their packets through the loopback. */
class ScreensTest {
    static final Main.Session S = Game.S;
    /**
     * This is the hand used unless a test says otherwise, and the first test also uses
     * class_1268.field_5810.
     */
    static final class_1268 MAIN = class_1268.field_5808;
    static final String BLENDER = "deos-portal-gun-mod:blender";
    /**
     * A player who is not the owner gets this once for each refused packet, so the five packets
     * below give five copies.
     */
    static final String LOCKED = "This Portal Gun is locked to its owner.";

    /** Sneaking on both sides opens PortalScreen for the hand used; a server player not sneaking opens nothing. */
    @Test
    void sneakingUseOpensPortalScreenForThatHand() {
        // Every test uses a distinct x; arm looks for item entities within 1 block of the player's
        // x, and 25000 against 25100 keeps the two bombs apart.
        class_3222 p = join("Opener", 20000);
        Game.hold(p, "rick_portal_gun");
        p.method_6122(class_1268.field_5810, new class_1799(Game.item("blue_portal_gun")));
        // open makes the client sneak whatever the flag, so only the server player's flag differs
        // between this null result and the next call.
        assertNull(open(p, class_1268.field_5810, false));
        assertInstanceOf(PortalScreen.class, open(p, class_1268.field_5810, true));
        // Pixel (140, 15) takes the gun's accent colour. It is 0xFF55AAFF here, against 0xFF55FF55
        // for the main-hand gun in the next test, so the screen shows the field_5810 gun.
        assertEquals(0xFF55AAFF, render(new HashMap<>()).getRGB(140, 15));
    }

    /** Power, fluid, destination and status in the fluid's accent colour; CLOSE; closes once locked to another. */
    @Test
    void portalScreenShowsTheGunAndClosesWhenLockedToAnother() {
        class_3222 p = join("Viewer", 21000);
        class_1799 gun = Game.hold(p, "rick_portal_gun");
        PortalGunItem.setPower(gun, 40);
        PortalGunItem.setPortalDestination(gun, Game.world(BLENDER), new class_243(12, 70, -5));
        open(p, MAIN, true);
        Map<String, Integer> drawn = new HashMap<>();
        int green = 0xFF55FF55;
        assertEquals(green, render(drawn).getRGB(140, 15));
        // A string that was never drawn gives null and fails with its own key as the message.
        // Power 40 must show as 40 / 100, and (12, 70, -5) as the spaced X/Y/Z line.
        Map.of("POWER", green, "40 / 100", 0xFFFFFFFF, "READY", 0xFF777777, "● GREEN", green, BLENDER, 0xFFFFFFFF,
                "X: 12    Y: 70    Z: -5", 0xFFAAAAAA, "● ONLINE", green).forEach((k, v) -> assertEquals(v, drawn.get(k), k));
        S.click("CLOSE");
        assertNull(S.client().field_1755);
        open(p, MAIN, true);
        // S.player() is registered as the owner while p's screen stays open, and the tick must
        // close that screen.
        PortalGunItem.registerSecurityOwner(gun, S.player());
        S.tick();
        assertNull(S.client().field_1755);
    }

    /** X takes digits only, CYCLE DIM wraps, APPLY sets the destination or names a missing dimension, an unparsable one sends nothing. */
    @Test
    void destinationScreenSetsTheDestinationOnTheServer() {
        class_3222 p = join("Traveller", 22000);
        class_1799 gun = Game.hold(p, "rick_portal_gun");
        open(p, MAIN, true);
        S.click("EDIT DESTINATION");
        List<String> cycled = new ArrayList<>();
        // After four clicks the dimension is back at minecraft:overworld, so the cycle wraps after
        // the blender.
        for (int i = 0; i < 4; i++) {
            S.click("CYCLE DIM");
            cycled.add(text("Dimension"));
        }
        assertEquals(List.of("minecraft:the_nether", "minecraft:the_end", BLENDER, "minecraft:overworld"), cycled);
        S.type("X", "1a2");
        // The letter a is refused, leaving 12.
        assertEquals("12", text("X"));
        S.type("Y", "70");
        S.type("Z", "-5");
        // An id with three colon-separated parts cannot be parsed, so APPLY keeps this screen open
        // and the action bar stays empty.
        S.type("Dimension", "a:b:c");
        S.click("APPLY");
        S.tick();
        assertInstanceOf(PortalDestinationScreen.class, S.client().field_1755);
        assertTrue(p.actionBar.isEmpty());
        // This id parses but the server rejects it, reports it on the action bar and leaves the
        // coordinates null.
        S.type("Dimension", "nope:nowhere");
        S.click("APPLY");
        S.tick();
        assertEquals("Invalid destination dimension!", Game.lastActionBar(p));
        assertNull(PortalGunItem.getPortalCoordinates(gun));
        // EDIT DESTINATION is clickable again, which means the rejected APPLY went back to
        // PortalScreen, so every field is typed again.
        S.click("EDIT DESTINATION");
        S.type("X", "12");
        S.type("Y", "70");
        S.type("Z", "-5");
        S.type("Dimension", BLENDER);
        S.click("APPLY");
        // The client switches screens on the click itself, before any tick.
        assertInstanceOf(PortalScreen.class, S.client().field_1755);
        S.tick();
        assertEquals("Portal Travel Set!", Game.lastActionBar(p));
        assertDestination(gun, 12, 70, -5, BLENDER);
    }

    /** SAVE CURRENT, LOAD SELECTED of a clicked row and DELETE; no destination and blank names. */
    @Test
    void savedLocationsSaveLoadAndDelete() {
        class_3222 p = join("Saver", 23000);
        class_1799 gun = Game.hold(p, "rick_portal_gun");
        open(p, MAIN, true);
        S.click("EDIT DESTINATION");
        S.click("SAVED LOCATIONS");
        S.type("Location Name", "  ");
        S.click("SAVE CURRENT");
        // A name made only of spaces stays in the field, whereas a save that succeeds empties it.
        assertEquals("  ", text("Location Name"));
        save("home");
        // No destination exists yet, so the server refuses this save.
        assertEquals("No destination is configured.", Game.lastActionBar(p));
        PortalCoordsPacket.send(MAIN, 12, 70, -5, BLENDER);
        // The packet sets (12, 70, -5) in the blender before the save, so home stores those
        // coordinates.
        save("home");
        PortalCoordsPacket.send(MAIN, 1, 2, 3, "minecraft:overworld");
        S.tick();
        S.type("Location Name", "away");
        S.click("SAVE CURRENT");
        // draft is typed after the click but is gone after the tick, so the field is emptied when
        // the tick delivers the reply.
        S.type("Location Name", "draft");
        S.tick();
        assertEquals("Saved location: away", Game.lastActionBar(p));
        assertEquals("", text("Location Name"));
        Map<String, Integer> drawn = new HashMap<>();
        render(drawn);
        assertTrue(drawn.keySet().containsAll(List.of("home", "12, 70, -5", BLENDER, "away", "1, 2, 3", "minecraft:overworld")));
        // y = 85 hits the first row (home) and y = 119 below hits the second (away), as the loaded
        // and deleted names show.
        S.client().field_1755.method_25402(200, 85, 0);
        S.click("LOAD SELECTED");
        assertInstanceOf(PortalDestinationScreen.class, S.client().field_1755);
        S.tick();
        assertEquals("Loaded location: home", Game.lastActionBar(p));
        assertDestination(gun, 12, 70, -5, BLENDER);
        S.click("SAVED LOCATIONS");
        S.client().field_1755.method_25402(200, 119, 0);
        S.click("DELETE");
        S.tick();
        assertEquals("Deleted location: away", Game.lastActionBar(p));
        assertEquals(List.of("home"), PortalGunItem.getSavedLocations(gun).stream().map(l -> ((class_2487) l).method_10558(PortalGunItem.LOCATION_NAME_KEY)).toList());
        // A click in the strip below the fourth row selects nothing, not the hidden fifth entry.
        for (String name : List.of("b", "c", "d", "e")) {
            // These are written straight onto the stack, giving five entries: home plus b to e.
            PortalGunItem.saveLocation(gun, name, Game.world(BLENDER), new class_243(1, 2, 3));
        }
        S.client().field_1755.method_25402(200, 220, 0);
        S.click("DELETE");
        S.tick();
        assertEquals(5, PortalGunItem.getSavedLocations(gun).size());
    }

    /** ENABLE locks the gun to its owner; everyone else is refused and cannot unlock it; the owner's DISABLE does. */
    @Test
    void isomorphicControlsLockTheGunToItsOwner() {
        class_3222 owner = join("Owner", 24000);
        class_1799 gun = Game.hold(owner, "rick_portal_gun");
        open(owner, MAIN, true);
        S.click("ISOMORPHIC CONTROLS: OFF");
        S.click("ENABLE ISOMORPHIC CONTROLS");
        S.tick();
        assertTrue(PortalGunItem.isSecurityOwner(gun, owner));
        assertInstanceOf(PortalScreen.class, S.client().field_1755);

        class_3222 other = join("Other", 24100);
        // The copy keeps the lock, as the isSecurityOwner check on copy below confirms.
        class_1799 copy = gun.method_7972();
        other.method_6122(MAIN, copy);
        S.client().field_1761.method_2919(S.client().field_1724, MAIN);
        assertNull(open(other, MAIN, true));
        // open returned null, so these five packets are sent directly, and each must be refused
        // without changing copy.
        PortalCoordsPacket.send(MAIN, 1, 2, 3, "minecraft:overworld");
        SavedLocationPacket.save(MAIN, "spot");
        PortalSelfDestructPacket.arm(MAIN);
        IsomorphicControlsPacket.enable(MAIN);
        IsomorphicControlsPacket.disable(MAIN);
        S.tick();
        assertEquals(List.of(LOCKED, LOCKED, LOCKED, LOCKED, LOCKED), other.actionBar.stream().map(class_2561::getString).toList());
        assertSame(copy, other.method_5998(MAIN));
        assertNull(PortalGunItem.getPortalCoordinates(copy));
        assertTrue(PortalGunItem.getSavedLocations(copy).isEmpty());
        assertTrue(PortalGunItem.isSecurityOwner(copy, owner));

        // The client is reconnected as owner, so the clicks below act for the owner.
        S.client().connect(S.server(), owner);
        open(owner, MAIN, true);
        S.click("ISOMORPHIC CONTROLS: ON");
        S.click("DISABLE ISOMORPHIC CONTROLS");
        S.tick();
        assertFalse(PortalGunItem.isIsomorphicControlsEnabled(gun));
    }

    /** CANCEL and Escape go back; ARE YOU SURE? tosses the gun, which detonates after the fuse unless picked up. */
    @Test
    void selfDestructTossesTheGunAndDetonatesUnlessPickedUp() throws InterruptedException {
        class_3222 a = join("Bomber", 25000);
        Game.hold(a, "rick_portal_gun");
        class_437 gunScreen = open(a, MAIN, true);
        S.click("SELF DESTRUCT");
        S.click("CANCEL");
        // CANCEL brings back the same PortalScreen object, not a new one.
        assertSame(gunScreen, S.client().field_1755);
        S.click("SELF DESTRUCT");
        S.client().field_1755.method_25404(256, 0, 0);
        assertSame(gunScreen, S.client().field_1755);
        class_3218 world = a.method_51469();
        // These counts are taken before arming, so only what this self destruct adds is checked.
        int sounds = world.sounds.size();
        int particles = world.particles.size();
        class_1542 bomb = arm(a);
        assertTrue(a.method_5998(MAIN).method_7960());
        assertEquals(Game.item("rick_portal_gun"), bomb.method_6983().method_7909());
        assertTrue(bomb.method_18798().field_1350 > 0);
        assertTrue(world.sounds.subList(sounds, world.sounds.size()).contains(class_3417.field_14891));
        assertTrue(world.particles.size() > particles);

        class_3222 b = join("Catcher", 25100);
        Game.hold(b, "rick_portal_gun");
        open(b, MAIN, true);
        class_1542 caught = arm(b);
        // The sleep below measures its wait from this moment.
        long armed = System.currentTimeMillis();
        // b is moved onto its own dropped gun; 101 ticks later the item is gone and b holds the
        // gun again.
        b.method_23327(caught.method_23317(), caught.method_23318(), caught.method_23321());
        Game.ticks(101);
        assertTrue(caught.method_31481());
        assertEquals(Game.item("rick_portal_gun"), b.method_5998(MAIN).method_7909());
        assertFalse(bomb.method_31481());

        // This waits until 5300 ms after b armed, which is also past that point for a's earlier
        // bomb. max(0, ...) gives no wait if, for example, 6000 ms have already passed.
        Thread.sleep(Math.max(0, armed + 5300 - System.currentTimeMillis()));
        S.tick();
        assertFalse(world.method_27909().contains(bomb));
        // Only a's bomb went off: a reads 16 and gets a negative field_1350, while b reads 20.
        assertEquals(16, a.method_6032());
        assertTrue(a.method_18798().field_1350 < 0);
        assertEquals(20, b.method_6032());
        // Exactly one field_15152 is played after the snapshot, from a's bomb alone.
        assertEquals(1, world.sounds.subList(sounds, world.sounds.size()).stream().filter(class_3417.field_15152::equals).count());
    }

    /**
     * The player comes from Game.player at x, and null goes to the client's method_1507 before
     * anything is opened.
     */
    private static class_3222 join(String name, double x) {
        class_3222 p = Game.player(name, x);
        S.client().method_1507(null);
        return p;
    }

    /**
     * The client always sneaks and the server side follows serverSneaks. The screen open after one
     * tick is returned, or null if none opened.
     */
    private static class_437 open(class_3222 p, class_1268 hand, boolean serverSneaks) {
        p.method_5660(serverSneaks);
        S.client().field_1724.method_5660(true);
        S.client().field_1761.method_2919(S.client().field_1724, hand);
        S.tick();
        return S.client().field_1755;
    }

    /**
     * Expects no screen right after confirming, ticks once, then returns the first item entity
     * within 1 block of p's x. orElseThrow fails the test if nothing was dropped.
     */
    private static class_1542 arm(class_3222 p) {
        S.click("SELF DESTRUCT");
        S.click("ARE YOU SURE?");
        assertNull(S.client().field_1755);
        S.tick();
        return (class_1542) p.method_51469().method_27909().stream()
                .filter(e -> e instanceof class_1542 && Math.abs(e.method_23317() - p.method_23317()) < 1).findFirst().orElseThrow();
    }

    /**
     * The tick lets the reply reach the action bar before the caller checks it.
     */
    private static void save(String name) {
        S.type("Location Name", name);
        S.click("SAVE CURRENT");
        S.tick();
    }

    /**
     * Finds the first class_342 on the open screen whose method_25369 string equals label and
     * returns its method_1882. It throws if the open screen has no such field.
     */
    private static String text(String label) {
        return S.client().field_1755.method_25396().stream().filter(c -> c instanceof class_342 f && f.method_25369().getString().equals(label))
                .map(c -> ((class_342) c).method_1882()).findFirst().orElseThrow();
    }

    /**
     * Paints into a 640×360 ARGB image and records each string passed to method_51439 with its
     * colour before drawing it. A string drawn twice keeps its last colour.
     */
    private static BufferedImage render(Map<String, Integer> drawn) {
        BufferedImage image = new BufferedImage(640, 360, BufferedImage.TYPE_INT_ARGB);
        S.client().field_1755.method_25394(new class_332(image) {
            @Override
            public int method_51439(class_327 r, class_2561 text, int x, int y, int color, boolean shadow) {
                drawn.put(text.getString(), color);
                return super.method_51439(r, text, x, y, color, shadow);
            }
        }, 0, 0, 0);
        return image;
    }

    private static void assertDestination(class_1799 gun, int x, int y, int z, String dim) {
        class_243 pos = PortalGunItem.getPortalCoordinates(gun);
        // Each coordinate is truncated to int, so 12.0 compares as 12. All four values are
        // compared as one list, giving one message.
        assertEquals(List.of(x, y, z, dim), List.of((int) pos.field_1352, (int) pos.field_1351, (int) pos.field_1350,
                PortalGunItem.getPortalDimension(gun).method_29177().toString()));
    }
}

package net.belritra.dpgm;

import host.Main;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** The example's start-up, shared by all tests, and what they need to set a scene in it. */
final class Game {
    /**
     * Loading this class starts the one shared session. Every test class that touches Game uses
     * the same server.
     */
    static final Main.Session S = Main.start();

    /** A new player in the overworld at (x, 64, 0.5) looking south (+Z), connected to the client. */
    static class_3222 player(String name, double x) {
        class_3222 player = S.server().join(name, S.client());
        player.method_23327(x, 64, 0.5);
        // One tick, so the client knows the new player before the test acts.
        S.tick();
        return player;
    }

    static class_1792 item(String path) {
        return class_7923.field_41178.method_10223(DeosPortalGunMod.id(path));
    }

    /** Puts a new stack of the mod's item in the player's main hand and returns it. */
    static class_1799 hold(class_3222 player, String path) {
        class_1799 stack = new class_1799(item(path));
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    static class_5321<class_1937> world(String id) {
        return class_5321.method_29179(class_7924.field_41223, new class_2960(id));
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            S.tick();
        }
    }

    static String lastActionBar(class_3222 player) {
        // Null when the player has had no action bar message; otherwise the newest one.
        return player.actionBar.isEmpty() ? null : player.actionBar.get(player.actionBar.size() - 1).getString();
    }
}

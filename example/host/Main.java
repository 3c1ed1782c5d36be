// The short example: plays the host (Fabric Loader and the game) for the mod, then one short session with a portal gun.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class Main {
    /** The running game: the integrated server, the one client and the player that joined. */
    public record Session(MinecraftServer server, class_310 client, class_3222 player) {
        /** One game tick: the server's, then the client's. */
        public void tick() {
            // The server goes first, so the client's tick handles what the server sent in the same
            // tick.
            server.tick();
            client.tick();
        }

        /** Left-clicks the middle of the open screen's widget with this label. */
        public void click(String label) {
            class_339 widget = widget(label);
            // Clicks the widget's centre: a widget at x 100 with width 60 is hit at 130.0. Button
            // 0 is the left button.
            client.field_1755.method_25402(widget.method_46426() + widget.method_25368() / 2.0, widget.method_46427() + widget.method_25364() / 2.0, 0);
        }

        /** Clicks the text field with this label, clears it with backspace and types the text. */
        public void type(String label, String text) {
            class_437 screen = client.field_1755;
            // The click focuses the field, so the keys that follow go to it.
            click(label);
            // The field is looked up again on each pass and cleared one backspace at a time until
            // its text is empty.
            while (!((class_342) widget(label)).method_1882().isEmpty()) {
                screen.method_25404(class_342.KEY_BACKSPACE, 0, 0);
            }
            // chars() yields UTF-16 units, so a character outside the Basic Multilingual Plane
            // arrives as two separate chars.
            text.chars().forEach(c -> screen.method_25400((char) c, 0));
        }

        /**
         * Returns the first direct child whose label equals the text exactly. If none matches, it
         * throws IllegalArgumentException naming the screen.
         */
        private class_339 widget(String label) {
            for (class_364 child : client.field_1755.method_25396()) {
                if (child instanceof class_339 widget && widget.method_25369().getString().equals(label)) {
                    return widget;
                }
            }
            throw new IllegalArgumentException("No widget '" + label + "' on " + client.field_1755);
        }
    }

    private static Session session;

    /** The host's start-up, once per JVM: the mod's entrypoints, then the server, the client and one joined player. */
    public static synchronized Session start() {
        // Only the first call builds the session. Every later call, from any test class, gets the
        // same server, client and player.
        if (session == null) {
            // Main entrypoints run before client ones, and both run before the server starts, so
            // their registrations exist when the worlds load.
            entrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
            entrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
            MinecraftServer server = new MinecraftServer();
            server.start();
            class_310 client = class_310.method_1551();
            client.method_1521();
            session = new Session(server, client, server.join("Player", client));
            // One tick, so the joined player is in place on both sides before this returns.
            session.tick();
        }
        return session;
    }

    /** Runs the entrypoints that fabric.mod.json names under the key, as Fabric Loader does. */
    public static <T> void entrypoints(String key, Class<T> type, Consumer<T> run) {
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
            // Names run in file order, and each needs an accessible no-argument constructor. A
            // class that is not a T fails in cast with ClassCastException, which is not wrapped
            // below.
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                run.accept(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException("Cannot run the " + key + " entrypoints", e);
        }
    }

    public static void main(String[] args) {
        Session s = start();
        class_3222 player = s.player();
        class_3218 overworld = player.method_51469();
        player.method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.method_10223(new class_2960("deos-portal-gun-mod", "rick_portal_gun"))));
        player.method_23327(0.5, 64, 0.5);

        System.out.println("== Sneak and use the gun: its screen opens");
        // Sneaking while using opens the gun's screen instead of shooting.
        sneak(s, true);
        s.client().field_1761.method_2919(s.client().field_1724, class_1268.field_5808);
        s.tick();
        System.out.println("screen: " + s.client().field_1755.method_25440().getString());

        System.out.println("== EDIT DESTINATION, type 100 / 70 / 100 in deos-portal-gun-mod:blender, APPLY");
        s.click("EDIT DESTINATION");
        s.type("X", "100");
        s.type("Y", "70");
        s.type("Z", "100");
        s.type("Dimension", "deos-portal-gun-mod:blender");
        s.click("APPLY");
        s.tick();
        printMessages(player);
        s.client().field_1755.method_25419();

        System.out.println("== Shoot at a stone wall 5 blocks south");
        // A wall 5 wide (x -2 to 2) and 3 high (y 64 to 66) in the z = 5 plane, straight ahead of
        // the player at z 0.5.
        for (int x = -2; x <= 2; x++) {
            for (int y = 64; y <= 66; y++) {
                overworld.method_8501(new class_2338(x, y, 5), class_2246.field_10340);
            }
        }
        sneak(s, false);
        s.client().field_1761.method_2919(s.client().field_1724, class_1268.field_5808);
        // Refusal messages appear during the use itself, so they are printed before the tick.
        printMessages(player);
        s.tick();
        class_5321<class_1937> blender = class_5321.method_29179(class_7924.field_41223, new class_2960("deos-portal-gun-mod", "blender"));
        printPortals(overworld);
        printPortals(s.server().method_3847(blender));

        System.out.println("== Walk into the portal");
        // z 4.4 is inside the portal, which sits at z 4.9 just in front of the wall's face.
        player.method_23327(0.5, 64, 4.4);
        s.tick();
        System.out.println("player arrived at " + player.method_19538() + " in " + player.method_37908().method_27983().method_29177());
    }

    private static void sneak(Session s, boolean sneaking) {
        s.player().method_5660(sneaking);
        // Both copies of the player are set, since the server and the client each keep their own.
        s.client().field_1724.method_5660(sneaking);
    }

    private static void printMessages(class_3222 player) {
        player.actionBar.forEach(m -> System.out.println("message: " + m.getString()));
        // Cleared, so each print shows only messages since the last one.
        player.actionBar.clear();
    }

    private static void printPortals(class_3218 world) {
        List<class_1297> entities = world.method_27909();
        // Matched by simple name, so this file needs no compile-time link to the mod's portal
        // class.
        entities.stream().filter(e -> e.getClass().getSimpleName().equals("PortalEntity"))
                .forEach(e -> System.out.println("portal: " + e.method_19538() + " in " + world.method_27983().method_29177()));
    }
}

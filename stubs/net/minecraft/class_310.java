// Stand-in for Minecraft 1.20.1's class_310 (client.MinecraftClient): the one client, its player, connection, resources, screen and task queue.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public static final int GUI_WIDTH = 640;
    public static final int GUI_HEIGHT = 360;

    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final class_636 field_1761 = new class_636();
    /** The resource packs, in order: the classpath's, then any added. */
    public final List<Path> resourcePacks = new ArrayList<>(class_3300.classpathPacks(class_3264.field_14188));
    private class_634 networkHandler;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_3300 method_1478() {
        // Builds a new manager over the current pack list on every call, unlike the game, which
        // keeps one.
        return new class_3300(class_3264.field_14188, resourcePacks);
    }

    /** Reloads the resource packs, running the client reload listeners. */
    public void method_1521() {
        ResourceManagerHelper.get(class_3264.field_14188).reload(method_1478());
    }

    /** Connects this client as the twin of a server player, in a client copy of the player's world. */
    public void connect(MinecraftServer server, class_3222 player) {
        if (networkHandler != null) {
            networkHandler.connection.client = null;
        }
        field_1724 = new class_746(new class_1937(null, player.method_37908().method_27983(), true), player);
        networkHandler = new class_634(this, server, player.field_13987);
        player.field_13987.client = networkHandler;
    }

    /** Opens the screen, initialising it at the GUI size, or closes the open one for null. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    /** Queues a task for the client thread; safe to call from any thread. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** One client tick: incoming packets, queued tasks, then the open screen. */
    public void tick() {
        if (networkHandler != null) {
            networkHandler.tick();
        }
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
        if (field_1755 != null) {
            field_1755.method_25393();
        }
    }
}

// Stand-in for Minecraft 1.20.1's MinecraftServer: the integrated server with its worlds, players, data reloads and task queue.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.apache.logging.log4j.LogManager;

public class MinecraftServer {
    /** The data packs, in order: the classpath's, then any added. */
    public final List<Path> dataPacks = new ArrayList<>(class_3300.classpathPacks(class_3264.field_14190));
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final List<class_3222> players = new ArrayList<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /** The three vanilla worlds and one for each data/<namespace>/dimension/*.json. */
    public MinecraftServer() {
        List<class_2960> ids = new ArrayList<>(List.of(class_1937.field_25179.method_29177(),
                class_1937.field_25180.method_29177(), class_1937.field_25181.method_29177()));
        dataResources().method_14488("dimension", id -> id.method_12832().endsWith(".json")).keySet().forEach(id ->
                ids.add(new class_2960(id.method_12836(), id.method_12832().substring("dimension/".length()).replaceAll("\\.json$", ""))));
        for (class_2960 id : ids) {
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, id);
            worlds.put(key, new class_3218(this, key));
        }
    }

    private class_3300 dataResources() {
        return new class_3300(class_3264.field_14190, dataPacks);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public Set<class_5321<class_1937>> getWorldKeys() {
        return worlds.keySet();
    }

    /** Loads the data packs, running the data reload listeners. */
    public void start() {
        ResourceManagerHelper.get(class_3264.field_14190).reload(dataResources());
        LogManager.getLogger().info("Server started with worlds {}", worlds.keySet().stream().map(class_5321::method_29177).toList());
    }

    /** /reload: the data reload listeners run again, then every player's data is synced. */
    public void reload() {
        // This reload finishes before it returns; the real /reload completes asynchronously.
        ResourceManagerHelper.get(class_3264.field_14190).reload(dataResources());
        players.forEach(p -> ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(p, false));
    }

    /** A player joins the overworld, connected to the given client (or to none), and gets the server's data. */
    public class_3222 join(String name, class_310 client) {
        class_3218 overworld = method_3847(class_1937.field_25179);
        class_3222 player = new class_3222(this, overworld, name);
        if (client != null) {
            client.connect(this, player);
        }
        overworld.method_8649(player);
        players.add(player);
        LogManager.getLogger().info("{} joined the game", name);
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(player, true);
        return player;
    }

    /** Queues a task for the server thread; safe to call from any thread. */
    public void execute(Runnable task) {
        // This always queues, even on the server thread, where the real one may run the task at
        // once.
        tasks.add(task);
    }

    /** One server tick: incoming packets, queued tasks, then every world, each entity at most once. */
    public void tick() {
        players.forEach(p -> p.field_13987.tick());
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
        Map<class_3218, List<class_1297>> due = new LinkedHashMap<>();
        worlds.values().forEach(w -> due.put(w, List.copyOf(w.method_27909())));
        due.forEach(class_1937::tick);
    }
}

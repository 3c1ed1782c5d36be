// Stand-in for Minecraft 1.20.1's class_1937 (world.World): blocks (air unless set), entities, time, sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_end"));

    public final boolean field_9236;
    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_8109 damageSources = new class_8109();
    private long time;
    /** Every sound played here, oldest first. */
    public final List<class_3414> sounds = new ArrayList<>();

    public class_1937(MinecraftServer server, class_5321<class_1937> key, boolean isClient) {
        this.server = server;
        this.key = key;
        this.field_9236 = isClient;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public long method_8510() {
        return time;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124);
    }

    /**
     * Always returns true, while the real World returns false when nothing changes, as for a
     * position outside the height limit.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos) == class_2246.field_10124;
    }

    public List<class_1297> method_27909() {
        return entities;
    }

    /**
     * Adding the same entity again is ignored yet still returns true, where a server world refuses
     * an entity whose UUID is already loaded and returns false.
     */
    public boolean method_8649(class_1297 entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    /** The entities other than the given one whose boxes meet the box. */
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        // Spectators are not filtered out here, while the real two-argument form skips them.
        return entities.stream().filter(e -> e != except && !e.method_31481() && e.method_5829().method_994(box)).toList();
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(player, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
        LogManager.getLogger().info("sound {} at ({}, {}, {}) in {}", sound.method_14833(), x, y, z, key.method_29177());
    }

    /**
     * One game tick: time advances and each of the given entities (those here when the server's tick began) that is
     * still here ticks, its previous position kept first. One that arrives during the tick waits for the next.
     */
    public void tick(List<class_1297> due) {
        time++;
        for (class_1297 entity : due) {
            if (entity.method_31481() || entity.method_37908() != this) {
                continue;
            }
            entity.field_6014 = entity.method_23317();
            entity.field_6036 = entity.method_23318();
            entity.field_5969 = entity.method_23321();
            entity.method_5773();
        }
        entities.removeIf(e -> e.method_31481() || e.method_37908() != this);
    }
}

// Stand-in for Minecraft 1.20.1's class_3218 (server.world.ServerWorld): a server world that also keeps its particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;

public class class_3218 extends class_1937 {
    /** Every particle effect spawned here, oldest first. */
    public final List<class_2394> particles = new ArrayList<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(server, key, false);
    }

    /**
     * Returns count, unlike the game, which returns the number of players reached.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(particle);
        LogManager.getLogger().info("{} x{} particles at ({}, {}, {}) in {}", particle.name(), count, x, y, z, method_27983().method_29177());
        return count;
    }
}

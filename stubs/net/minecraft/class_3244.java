// Stand-in for Minecraft 1.20.1's class_3244 (server.network.ServerPlayNetworkHandler): one player's connection on the server side.
package net.minecraft;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;

public class class_3244 {
    private final MinecraftServer server;
    public final class_3222 field_14140;
    /** The client connected as this player, or null when none is. */
    public class_634 client;
    private final Queue<Map.Entry<class_2960, class_2540>> inbox = new ConcurrentLinkedQueue<>();

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
    }

    /** A packet from the client arrives; it is handled on the server's next tick. */
    public void receive(class_2960 channel, class_2540 buf) {
        inbox.add(Map.entry(channel, buf));
    }

    public void tick() {
        Map.Entry<class_2960, class_2540> packet;
        while ((packet = inbox.poll()) != null) {
            ServerPlayNetworking.handle(server, field_14140, this, packet.getKey(), packet.getValue());
        }
    }
}

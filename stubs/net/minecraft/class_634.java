// Stand-in for Minecraft 1.20.1's class_634 (client.network.ClientPlayNetworkHandler): the client's side of its connection.
package net.minecraft;

import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.server.MinecraftServer;

public class class_634 {
    private final class_310 client;
    private final MinecraftServer server;
    public final class_3244 connection;
    private final Queue<Map.Entry<class_2960, class_2540>> inbox = new ConcurrentLinkedQueue<>();

    public class_634(class_310 client, MinecraftServer server, class_3244 connection) {
        this.client = client;
        this.server = server;
        this.connection = connection;
    }

    /** The worlds the server told the client of. */
    public Set<class_5321<class_1937>> method_29356() {
        return server.getWorldKeys();
    }

    /** A packet from the server arrives; it is handled on the client's next tick. */
    public void receive(class_2960 channel, class_2540 buf) {
        inbox.add(Map.entry(channel, buf));
    }

    public void tick() {
        Map.Entry<class_2960, class_2540> packet;
        while ((packet = inbox.poll()) != null) {
            // Handlers run on the client tick here; Fabric calls them on a netty thread.
            ClientPlayNetworking.handle(client, this, packet.getKey(), packet.getValue());
        }
    }
}

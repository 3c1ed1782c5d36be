// Stand-in for Fabric API's ServerPlayNetworking: the server's receivers by channel, and packets to a player's client over the in-memory loopback.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();

    /** Registering a channel again replaces its receiver; false then, as nothing new was added. */
    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        // Fabric API instead leaves the existing receiver in place and changes nothing when
        // returning false.
        return RECEIVERS.put(channel, handler) == null;
    }

    public static boolean hasReceiver(class_2960 channel) {
        return RECEIVERS.containsKey(channel);
    }

    /** Sends a copy of the bytes to the client connected as the player; with none connected, nobody receives it. */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        if (player.field_13987.client != null) {
            player.field_13987.client.receive(channel, buf.copy());
        }
    }

    /** Hands a packet that reached the server to the receiver of its channel. */
    public static void handle(MinecraftServer server, class_3222 player, class_3244 handler, class_2960 channel, class_2540 buf) {
        PlayChannelHandler receiver = RECEIVERS.get(channel);
        if (receiver == null) {
            LogManager.getLogger().warn("No server receiver for channel {}", channel);
            return;
        }
        receiver.receive(server, player, handler, buf, (c, b) -> send(player, c, b));
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}

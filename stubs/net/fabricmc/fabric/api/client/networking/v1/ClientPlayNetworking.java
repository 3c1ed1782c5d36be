// Stand-in for Fabric API's ClientPlayNetworking: the client's receivers by channel, and packets to the server over the in-memory loopback.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.apache.logging.log4j.LogManager;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        // Put replaces an existing receiver and returns false; Fabric API keeps the first receiver
        // unchanged.
        return RECEIVERS.put(channel, handler) == null;
    }

    public static boolean hasReceiver(class_2960 channel) {
        return RECEIVERS.containsKey(channel);
    }

    /** Sends a copy of the bytes to the server as the client's player. */
    public static void send(class_2960 channel, class_2540 buf) {
        class_634 handler = class_310.method_1551().method_1562();
        if (handler == null) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        handler.connection.receive(channel, buf.copy());
    }

    /** Hands a packet that reached the client to the receiver of its channel. */
    public static void handle(class_310 client, class_634 handler, class_2960 channel, class_2540 buf) {
        PlayChannelHandler receiver = RECEIVERS.get(channel);
        if (receiver == null) {
            LogManager.getLogger().warn("No client receiver for channel {}", channel);
            return;
        }
        receiver.receive(client, handler, buf, ClientPlayNetworking::send);
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}

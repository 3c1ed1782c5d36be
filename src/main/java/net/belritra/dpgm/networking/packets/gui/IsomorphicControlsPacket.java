/*
 * Lets the client switch a portal gun's isomorphic controls on or off. enable and disable write
 * only the hand and send it to the server, whose receivers look up the stack in that hand on the
 * server thread and change it through PortalGunItem. The server acts on whatever stack the player
 * holds in that hand when the task runs.
 */
package net.belritra.dpgm.networking.packets.gui;

import net.belritra.dpgm.items.custom.PortalGunItem;
import net.belritra.dpgm.networking.ModPackets;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class IsomorphicControlsPacket {
    public static void enable(class_1268 hand) {
        var buf = PacketByteBufs.create();
        buf.method_10817(hand);
        ClientPlayNetworking.send(ModPackets.ISOMORPHIC_ENABLE_PACKET, buf);
    }

    public static void disable(class_1268 hand) {
        var buf = PacketByteBufs.create();
        buf.method_10817(hand);
        ClientPlayNetworking.send(ModPackets.ISOMORPHIC_DISABLE_PACKET, buf);
    }

    // Server-side receivers
    public static void receiveEnable(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {
        // Only the hand crosses the wire; the stack is looked up inside server.execute because
        // player inventory is handled on the server thread, and the held item may have changed by
        // then.
        var hand = buf.method_10818(class_1268.class);
        server.execute(() -> {
            class_1799 gun = player.method_5998(hand);
            if (!(gun.method_7909() instanceof PortalGunItem)) return;
            
            if (PortalGunItem.isIsomorphicControlsEnabled(gun)) return; // already enabled
            
            // Register the player as security owner
            PortalGunItem.registerSecurityOwner(gun, player);
        });
    }

    public static void receiveDisable(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {
        // Disabling has no already-disabled check, and a request from a non-owner returns
        // silently, with no message to the player.
        var hand = buf.method_10818(class_1268.class);
        server.execute(() -> {
            class_1799 gun = player.method_5998(hand);
            if (!(gun.method_7909() instanceof PortalGunItem)) return;
            
            // Only security owner can disable controls
            if (!PortalGunItem.isSecurityOwner(gun, player)) return;
            
            PortalGunItem.disableIsomorphicControls(gun);
        });
    }
}

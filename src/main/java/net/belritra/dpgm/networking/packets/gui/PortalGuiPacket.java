/*
 * Opens the portal gun screen through a round trip. requestOpen sends the hand, and receiveRequest
 * checks on the server thread that the player is sneaking, holds a portal gun in that hand and is
 * authorized, then answers with the open packet. receiveOpen then shows PortalScreen for the
 * client's stack in that hand. The server reply acts as the permission, so in this path the client
 * does not open the screen on its own.
 */
package net.belritra.dpgm.networking.packets.gui;

import net.belritra.dpgm.gui.PortalScreen;
import net.belritra.dpgm.items.custom.PortalGunItem;
import net.belritra.dpgm.networking.ModPackets;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

public class PortalGuiPacket {
    public static void requestOpen(class_1268 hand) {
        var buf = PacketByteBufs.create();
        buf.method_10817(hand);
        ClientPlayNetworking.send(ModPackets.PORTAL_GUI_REQUEST_PACKET, buf);
    }

    public static void receiveRequest(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {
        var hand = buf.method_10818(class_1268.class);
        server.execute(() -> {
            // Not sneaking ends the request silently, with no reply, so the client never opens the
            // screen.
            if (!player.method_5715()) return;

            class_1799 gun = player.method_5998(hand);
            if (!(gun.method_7909() instanceof PortalGunItem)) return;

            if (!PortalGunItem.isAuthorizedPlayer(gun, player)) {
                // Red action-bar text; no open packet is sent, so nothing else happens on the
                // client.
                player.method_7353(class_2561.method_43470("This Portal Gun is locked to its owner.").method_27692(class_124.field_1061), true);
                return;
            }

            var response = PacketByteBufs.create();
            response.method_10817(hand);
            ServerPlayNetworking.send(player, ModPackets.PORTAL_GUI_OPEN_PACKET, response);
        });
    }

    public static void receiveOpen(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) {
        var hand = buf.method_10818(class_1268.class);
        client.execute(() -> {
            if (client.field_1724 == null) return;
            // The screen is built from the client's own copy of the stack, since the reply carries
            // only the hand.
            class_1799 gun = client.field_1724.method_5998(hand);
            if (!(gun.method_7909() instanceof PortalGunItem)) return;
            openScreen(client, hand, gun);
        });
    }

    @Environment(EnvType.CLIENT)
    protected static void openScreen(class_310 client, class_1268 hand, class_1799 gun) {
        client.method_1507(new PortalScreen(gun, hand));
    }
}

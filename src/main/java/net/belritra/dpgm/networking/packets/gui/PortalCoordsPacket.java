/*
 * Carries a destination typed on the client to the server and stores it on the held portal gun.
 * send writes the hand, three ints and a dimension ID string, and receive reads them in the same
 * order. On the server thread it checks the item, the player's authorization, that the string
 * parses as an identifier and that the server has a world under it, then calls
 * PortalGunItem.setPortalDestination. Each failed check ends the handling, some with an action-bar
 * message.
 */
package net.belritra.dpgm.networking.packets.gui;

import net.belritra.dpgm.items.custom.PortalGunItem;
import net.belritra.dpgm.networking.ModPackets;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class PortalCoordsPacket {
    public static void send(class_1268 hand, int x, int y, int z, String dimension) {
        var buf = PacketByteBufs.create();
        buf.method_10817(hand);
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
        // The receiver reads this with a 128-character limit, so a longer dimension ID makes the
        // read fail on the server.
        buf.method_10814(dimension);
        ClientPlayNetworking.send(ModPackets.PORTAL_COORDS_PACKET, buf);
    }

    public static void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {
        var hand = buf.method_10818(class_1268.class);
        int xcoord = buf.readInt();
        int ycoord = buf.readInt();
        int zcoord = buf.readInt();
        // All fields are read here, before server.execute, in the same order send wrote them.
        String dim = buf.method_10800(128);
        
        server.execute(() -> {
            class_1799 itemStack = player.method_5998(hand);
            if (!(itemStack.method_7909() instanceof PortalGunItem)) return;
            
            // Check if the player is authorized to modify this Portal Gun
            if (!PortalGunItem.isAuthorizedPlayer(itemStack, player)) {
                player.method_7353(class_2561.method_43470("This Portal Gun is locked to its owner."), true);
                return;
            }
            
            // Convert string dimension to RegistryKey
            class_2960 dimensionId = class_2960.method_12829(dim);
            if (dimensionId == null) {
                return;
            }
            
            class_5321<class_1937> registryKey = class_5321.method_29179(class_7924.field_41223, dimensionId);
            
            // Validate that the dimension exists
            if (server.method_3847(registryKey) == null) {
                player.method_7353(class_2561.method_43470("Invalid destination dimension!"), true);
                return;
            }
            
            // Create the destination vector and set portal destination
            class_243 coords = new class_243(xcoord, ycoord, zcoord);
            PortalGunItem.setPortalDestination(itemStack, registryKey, coords);
            player.method_7353(class_2561.method_43470("Portal Travel Set!"),true);
        });
    }
}

/*
 * Copies a gun's stored destination from the server to the client that holds it, so the
 * client-side stack carries the same target. send reads coordinates and dimension from the server
 * stack and writes the hand, three doubles and the dimension ID. receive reads them back in that
 * order and, on the client thread, sets the destination on the stack in the same hand.
 */
package net.belritra.dpgm.networking.packets.gui;

import net.belritra.dpgm.items.custom.PortalGunItem;
import net.belritra.dpgm.networking.ModPackets;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_634;
import net.minecraft.class_7924;

public class PortalDestinationSyncPacket {
    
    public static void send(class_3222 player, class_1268 hand) {
        class_1799 gun = player.method_5998(hand);
        if (!(gun.method_7909() instanceof PortalGunItem)) return;
        
        class_243 coords = PortalGunItem.getPortalCoordinates(gun);
        class_5321<class_1937> dimension = PortalGunItem.getPortalDimension(gun);
        
        // A gun with no destination sends nothing, so the client keeps whatever destination it
        // last had rather than having it cleared.
        if (coords == null || dimension == null) {
            // Don't send packet if no destination is set
            return;
        }
        
        var buf = PacketByteBufs.create();
        buf.method_10817(hand);
        buf.writeDouble(coords.field_1352);
        buf.writeDouble(coords.field_1351);
        buf.writeDouble(coords.field_1350);
        buf.method_10814(dimension.method_29177().toString());
        
        ServerPlayNetworking.send(player, ModPackets.PORTAL_DESTINATION_SYNC_PACKET, buf);
    }
    
    public static void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) {
        var hand = buf.method_10818(class_1268.class);
        double x = buf.readDouble();
        double y = buf.readDouble();
        double z = buf.readDouble();
        String dimension = buf.method_10800(128);
        
        client.execute(() -> {
            // The client player is null when no world is loaded, for example after a disconnect
            // before this task runs.
            if (client.field_1724 == null) return;
            
            class_1799 gun = client.field_1724.method_5998(hand);
            if (!(gun.method_7909() instanceof PortalGunItem)) return;
            
            class_2960 dimensionId = class_2960.method_12829(dimension);
            // Unlike the server path, the key is not checked against loaded worlds; only a parse
            // failure stops the update.
            if (dimensionId == null) return;
            
            class_5321<class_1937> worldKey = class_5321.method_29179(class_7924.field_41223, dimensionId);
            PortalGunItem.setPortalDestination(gun, worldKey, new class_243(x, y, z));
        });
    }
}

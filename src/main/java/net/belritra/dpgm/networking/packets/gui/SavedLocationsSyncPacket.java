/*
 * Mirrors a portal gun's saved locations from the server to the client. The server-side send reads
 * the list from the gun's NBT. It then writes the hand value, an entry count and, for each entry,
 * the name, three position integers and the dimension string. The client-side receive rebuilds
 * compound tags under the same keys and, on the client thread, replaces the list on the matching
 * stack. It then refreshes an open SavedLocationsScreen. The field order and the string limits, 32
 * for names and 128 for dimensions, must be the same on both sides.
 */
package net.belritra.dpgm.networking.packets.gui;

import net.belritra.dpgm.gui.SavedLocationsScreen;
import net.belritra.dpgm.items.custom.PortalGunItem;
import net.belritra.dpgm.networking.ModPackets;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;

public class SavedLocationsSyncPacket {
    public static void send(class_3222 player, class_1268 hand) {
        class_1799 gun = player.method_5998(hand);
        // Nothing is sent when the stack is not a portal gun, so the client keeps its old list.
        if (!(gun.method_7909() instanceof PortalGunItem)) {
            return;
        }

        class_2499 locations = PortalGunItem.getSavedLocations(gun);
        class_2540 buf = PacketByteBufs.create();
        buf.method_10817(hand);
        // The count is written before the entries. A count of zero still reaches the client and
        // replaces its list with an empty one.
        buf.writeInt(locations.size());
        for (int i = 0; i < locations.size(); i++) {
            class_2487 location = locations.method_10602(i);
            buf.method_10788(location.method_10558(PortalGunItem.LOCATION_NAME_KEY), 32);

            // Missing coordinate components are sent as 0
            int[] pos = location.method_10561(PortalGunItem.POS_KEY);
            // For example, a pos array [5, 64] sends 5, 64 and then 0 for the third value.
            buf.writeInt(pos.length > 0 ? pos[0] : 0);
            buf.writeInt(pos.length > 1 ? pos[1] : 0);
            buf.writeInt(pos.length > 2 ? pos[2] : 0);
            buf.method_10788(location.method_10558(PortalGunItem.DIM_KEY), 128);
        }

        ServerPlayNetworking.send(player, ModPackets.SAVED_LOCATIONS_SYNC_PACKET, buf);
    }

    public static void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) {
        class_1268 hand = buf.method_10818(class_1268.class);
        int count = buf.readInt();
        class_2499 locations = new class_2499();
        // Reads exactly count entries, in the same order the server wrote them.
        for (int i = 0; i < count; i++) {
            String name = buf.method_10800(32);
            int x = buf.readInt();
            int y = buf.readInt();
            int z = buf.readInt();
            String dimension = buf.method_10800(128);

            class_2487 location = new class_2487();
            location.method_10582(PortalGunItem.LOCATION_NAME_KEY, name);
            // The position is always stored as a three-element array, even when the server's array
            // was shorter.
            location.method_10539(PortalGunItem.POS_KEY, new int[]{x, y, z});
            location.method_10582(PortalGunItem.DIM_KEY, dimension);
            locations.add(location);
        }

        // Parsing is finished before this point; only the stack update runs later, on the client
        // thread.
        client.execute(() -> {
            // If there is no client player, the packet is dropped.
            if (client.field_1724 == null) {
                return;
            }

            class_1799 gun = client.field_1724.method_5998(hand);
            if (!(gun.method_7909() instanceof PortalGunItem)) {
                return;
            }

            class_2487 nbt = gun.method_7948();
            // The whole list stored under SAVED_LOCATIONS_KEY is replaced, not merged.
            nbt.method_10566(PortalGunItem.SAVED_LOCATIONS_KEY, locations);

            // An open saved locations screen is refreshed so its selection and scroll fit the new list.
            if (client.field_1755 instanceof SavedLocationsScreen screen) {
                screen.refreshLocations();
            }
        });
    }
}

/*
 * Lets a client ask the server to save, load or delete a named location on a portal gun, and
 * carries out that request on the server. The client helpers write an action, a hand value and a
 * name into a buffer and send it on SAVED_LOCATION_PACKET. The server's receive reads the fields
 * back in the same order and applies the action on the server thread to the stack held in that
 * hand. Each path tells the player the result with a coloured message. After a successful change,
 * the updated list goes back to the client through SavedLocationsSyncPacket.
 */
package net.belritra.dpgm.networking.packets.gui;

import net.belritra.dpgm.items.custom.PortalGunItem;
import net.belritra.dpgm.networking.ModPackets;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public class SavedLocationPacket {
    /**
     * Both sides decode with this same enum class, so client and server must share the same
     * constants.
     */
    public enum Action {
        SAVE,
        LOAD,
        DELETE
    }

    public static void save(class_1268 hand, String name) {
        send(Action.SAVE, hand, name);
    }

    public static void load(class_1268 hand, String name) {
        send(Action.LOAD, hand, name);
    }

    public static void delete(class_1268 hand, String name) {
        send(Action.DELETE, hand, name);
    }

    /**
     * The write order here (action, hand, name, with a limit of 32) must match the read order and
     * limit in receive.
     */
    private static void send(Action action, class_1268 hand, String name) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10817(action);
        buf.method_10817(hand);
        buf.method_10788(name, 32);

        ClientPlayNetworking.send(ModPackets.SAVED_LOCATION_PACKET, buf);
    }

    public static void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {
        // All fields are read here, before the task is queued, so the lambda captures only plain
        // values and never the buffer.
        Action action = buf.method_10818(Action.class);
        class_1268 hand = buf.method_10818(class_1268.class);
        String name = buf.method_10800(32);

        // The checks and changes run inside server.execute, on the server thread, where the stack
        // and player state are changed.
        server.execute(() -> {
            // Blank names, for example "   ", are dropped silently with no message sent.
            if (name.isBlank()) {
                return;
            }

            // The stack is looked up again on the server, so if the player now holds something
            // else in that hand, the instanceof check ends the request.
            class_1799 gun = player.method_5998(hand);
            if (!(gun.method_7909() instanceof PortalGunItem)) {
                return;
            }
            // The owner check comes before the switch, so a player who fails it can't save, load
            // or delete anything.
            if (!PortalGunItem.isAuthorizedPlayer(gun, player)) {
                player.method_7353(class_2561.method_43470("This Portal Gun is locked to its owner.")
                        .method_27692(class_124.field_1061), true);
                return;
            }

            switch (action) {
                case SAVE -> {
                    class_243 coords = PortalGunItem.getPortalCoordinates(gun);
                    class_5321<class_1937> dimension = PortalGunItem.getPortalDimension(gun);
                    // Saving needs both the coordinates and the dimension; if either one is null,
                    // nothing is stored.
                    if (coords == null || dimension == null) {
                        player.method_7353(class_2561.method_43470("No destination is configured.")
                                .method_27692(class_124.field_1061), true);
                        return;
                    }

                    PortalGunItem.saveLocation(gun, name, dimension, coords);
                    // The whole list is sent back after saving, so the client's copy matches the
                    // server's.
                    SavedLocationsSyncPacket.send(player, hand);
                    player.method_7353(class_2561.method_43470("Saved location: " + name)
                            .method_27692(class_124.field_1075), true);
                }
                case LOAD -> {
                    boolean loaded = PortalGunItem.loadSavedLocation(gun, name);
                    // The destination is synced whether or not loading succeeded, and this happens
                    // before the not-found check returns.
                    PortalDestinationSyncPacket.send(player, hand);
                    if (!loaded) {
                        player.method_7353(class_2561.method_43470("Saved location not found.")
                                .method_27692(class_124.field_1061), true);
                        return;
                    }

                    // The saved list is synced only after a successful load.
                    SavedLocationsSyncPacket.send(player, hand);
                    player.method_7353(class_2561.method_43470("Loaded location: " + name)
                            .method_27692(class_124.field_1075), true);
                }
                case DELETE -> {
                    boolean deleted = PortalGunItem.deleteSavedLocation(gun, name);
                    // A failed delete sends no sync, so the client keeps the list it already has.
                    if (!deleted) {
                        player.method_7353(class_2561.method_43470("Saved location not found.")
                                .method_27692(class_124.field_1061), true);
                        return;
                    }

                    SavedLocationsSyncPacket.send(player, hand);
                    player.method_7353(class_2561.method_43470("Deleted location: " + name)
                            .method_27692(class_124.field_1075), true);
                }
            }
        });
    }
}

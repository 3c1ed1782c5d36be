/*
 * Holds the channel identifiers, all in the deos-portal-gun-mod namespace, that pair each sender
 * with its receiver, and binds the client-to-server ones to their server-side handlers. The packet
 * classes pass these constants to ClientPlayNetworking or ServerPlayNetworking, so both ends must
 * use the same constant for a message to arrive. registerC2SPackets has to run on the server
 * before clients send, or those IDs have no handler there.
 */
package net.belritra.dpgm.networking;

import net.belritra.dpgm.networking.packets.gui.IsomorphicControlsPacket;
import net.belritra.dpgm.networking.packets.gui.PortalCoordsPacket;
import net.belritra.dpgm.networking.packets.gui.PortalGuiPacket;
import net.belritra.dpgm.networking.packets.gui.PortalSelfDestructPacket;
import net.belritra.dpgm.networking.packets.gui.SavedLocationPacket;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

public class ModPackets {
    public static final class_2960 PORTAL_COORDS_PACKET = new class_2960("deos-portal-gun-mod", "portal_coords_packet");
    /**
     * Its payload is the NBT compound that SyncPortalFluidTypesPacket.encode builds, and the
     * client reads it back in SyncPortalFluidTypesPacket.receive.
     */
    public static final class_2960 PORTAL_FLUID_TYPES_PACKET = new class_2960("deos-portal-gun-mod", "portal_fluid_types_sync_packet");
    public static final class_2960 PORTAL_SELF_DESTRUCT_ARM_PACKET = new class_2960("deos-portal-gun-mod", "portal_self_destruct_arm");
    public static final class_2960 PORTAL_SELF_DESTRUCT_DETONATE_PACKET = new class_2960("deos-portal-gun-mod", "portal_self_destruct_detonate");
    // Packets for portal gun owner and isomorphic controls
    public static final class_2960 ISOMORPHIC_ENABLE_PACKET = new class_2960("deos-portal-gun-mod", "isomorphic_enable");
    public static final class_2960 ISOMORPHIC_DISABLE_PACKET = new class_2960("deos-portal-gun-mod", "isomorphic_disable");
    public static final class_2960 PORTAL_GUI_REQUEST_PACKET = new class_2960("deos-portal-gun-mod", "portal_gui_request");
    /**
     * Server-to-client reply to PORTAL_GUI_REQUEST_PACKET, sent only after the request passes the
     * sneaking, item and authorization checks in PortalGuiPacket.
     */
    public static final class_2960 PORTAL_GUI_OPEN_PACKET = new class_2960("deos-portal-gun-mod", "portal_gui_open");
    public static final class_2960 SAVED_LOCATION_PACKET = new class_2960("deos-portal-gun-mod", "saved_location");
    public static final class_2960 SAVED_LOCATIONS_SYNC_PACKET = new class_2960("deos-portal-gun-mod", "saved_locations_sync");
    public static final class_2960 PORTAL_DESTINATION_SYNC_PACKET = new class_2960("deos-portal-gun-mod", "portal_destination_sync");

    /**
     * Seven of the eleven IDs get server receivers here; the fluid-type, GUI-open,
     * saved-locations-sync and destination-sync IDs are not bound in this method.
     */
    public static void registerC2SPackets() {
        ServerPlayNetworking.registerGlobalReceiver(PORTAL_COORDS_PACKET, PortalCoordsPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(PORTAL_SELF_DESTRUCT_ARM_PACKET, PortalSelfDestructPacket::receiveArm);
        ServerPlayNetworking.registerGlobalReceiver(PORTAL_SELF_DESTRUCT_DETONATE_PACKET, PortalSelfDestructPacket::receiveDetonate);
        ServerPlayNetworking.registerGlobalReceiver(ISOMORPHIC_ENABLE_PACKET, IsomorphicControlsPacket::receiveEnable);
        ServerPlayNetworking.registerGlobalReceiver(ISOMORPHIC_DISABLE_PACKET, IsomorphicControlsPacket::receiveDisable);
        ServerPlayNetworking.registerGlobalReceiver(PORTAL_GUI_REQUEST_PACKET, PortalGuiPacket::receiveRequest);
        ServerPlayNetworking.registerGlobalReceiver(SAVED_LOCATION_PACKET, SavedLocationPacket::receive);
    }

}

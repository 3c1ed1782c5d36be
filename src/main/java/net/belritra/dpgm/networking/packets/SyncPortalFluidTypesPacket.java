/*
 * Serializes the whole map from identifier to PortalFluidType into one NBT compound and, on the
 * client, rebuilds PortalFluidType.FLUID_TYPES from it. encode and receive share CODEC, so the
 * wire format is whatever that codec produces for the map.
 */
package net.belritra.dpgm.networking.packets;

import com.mojang.serialization.Codec;

import java.util.Map;

import net.belritra.dpgm.PortalFluidType;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SyncPortalFluidTypesPacket {
    /**
     * Keys go through the Identifier codec as strings, and unboundedMap yields a map-shaped tag,
     * which is why encode can cast the result to a compound.
     */
    public static final Codec<Map<class_2960, PortalFluidType>> CODEC = Codec.unboundedMap(class_2960.field_25139, PortalFluidType.CODEC);

    public static class_2540 encode(Map<class_2960, PortalFluidType> data) {
        var buf = PacketByteBufs.create();
        // On failure getOrThrow logs the message and then throws, so no partly filled buffer is
        // returned.
        class_2520 tag = CODEC.encodeStart(class_2509.field_11560, data).getOrThrow(false, s -> LogManager.getLogger().warn("Failed to encode Portal Fluid Type Registry: {}", s));
        buf.method_10794((class_2487) tag);
        return buf;
    }

    public static void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) {
        Logger logger = LogManager.getLogger();
        logger.info("Syncing portal fluid types");
        // Decoded on the network thread; the map is replaced inside client.execute, on the client
        // thread.
        Map<class_2960, PortalFluidType> types = CODEC.decode(class_2509.field_11560, buf.method_10798()).getOrThrow(false, s -> logger.warn("Error decoding Portal fluid Sync Packet: {}", s)).getFirst();
        logger.info("Recieved {} types.", types.size());
        client.execute(() -> {
            // Clearing first drops types missing from this packet instead of keeping them from an
            // earlier sync.
            PortalFluidType.FLUID_TYPES.clear();
            PortalFluidType.FLUID_TYPES.putAll(types);
        });
    }
}

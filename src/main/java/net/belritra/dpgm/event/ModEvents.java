/*
 * Hooks two server events: on each data pack sync the portal fluid types are encoded and sent to
 * the player being synced, and after a living entity dies, a server player whose world is the
 * Blender dimension gets a death message.
 */
package net.belritra.dpgm.event;

import net.belritra.dpgm.PortalFluidType;
import net.belritra.dpgm.networking.ModPackets;
import net.belritra.dpgm.networking.packets.SyncPortalFluidTypesPacket;
import net.belritra.dpgm.world.ModDimensions;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ModEvents {

    /**
     * Registers non-ClientTick mod events
     */
    public static void init() {

        // Sent on each sync whatever the joined flag, so the client receives the current
        // PortalFluidType.FLUID_TYPES.
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.register(((player, joined) ->
                ServerPlayNetworking.send(player, ModPackets.PORTAL_FLUID_TYPES_PACKET,
                        SyncPortalFluidTypesPacket.encode(PortalFluidType.FLUID_TYPES))
        ));

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Other entities, and players who die elsewhere, get nothing; the message goes only to
            // the dead player and is built from their name.
            if (entity instanceof class_3222 player
                    && player.method_37908().method_27983().equals(ModDimensions.BLENDER_DIMENSION))
            {
                player.method_7353(class_2561.method_43470(player.method_5477().getString() + " died to the Blender Dimension."), false);
            }
        });
    }
}

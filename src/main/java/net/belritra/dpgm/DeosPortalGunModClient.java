/*
 * Client entry point that hooks up the portal entity renderer, packet receivers, a per-item model
 * property and the client reload listeners. Server-to-client receivers send fluid-type, GUI-open,
 * saved-location and destination packets to static handlers on their packet classes. Each listed
 * gun or device item gets a "powered" property computed from PortalGunItem.isEmpty, so its item
 * model can vary with whether the stack is empty. The client reload listeners registered last fill
 * PortalModel.SKINS, which PortalModel reads when it resolves portal resources.
 */
package net.belritra.dpgm;

import java.util.ArrayList;
import java.util.List;

import net.belritra.dpgm.entities.ModEntities;
import net.belritra.dpgm.entities.renderer.PortalEntityRenderer;
import net.belritra.dpgm.items.ModItems;
import net.belritra.dpgm.items.custom.PortalGunItem;
import net.belritra.dpgm.networking.ModPackets;
import net.belritra.dpgm.networking.packets.SyncPortalFluidTypesPacket;
import net.belritra.dpgm.networking.packets.gui.PortalDestinationSyncPacket;
import net.belritra.dpgm.networking.packets.gui.PortalGuiPacket;
import net.belritra.dpgm.networking.packets.gui.SavedLocationsSyncPacket;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

@Environment(EnvType.CLIENT)
public class DeosPortalGunModClient implements ClientModInitializer {
    /**
     * Never read or written by the mod.
     */
    public List<String> dimensions = new ArrayList<>();
    @Override
    public void onInitializeClient() {
        // Each portal entity of type ModEntities.PORTAL_ENTITY is drawn by a PortalEntityRenderer
        // created through this constructor reference.
        EntityRendererRegistry.register(ModEntities.PORTAL_ENTITY, PortalEntityRenderer::new);
        ModPackets.registerC2SPackets();
        registerS2CPackets();

        // The property is set per item: an item left out of this list has no "powered" property,
        // so a new gun needs its own registerGun line.
        registerGun(ModItems.RICK_PORTAL_GUN);
        registerGun(ModItems.BLUE_PORTAL_GUN);
        registerGun(ModItems.PURPLE_PORTAL_GUN);
        registerGun(ModItems.YELLOW_PORTAL_GUN);
        registerGun(ModItems.RED_PORTAL_GUN);
        registerGun(ModItems.TEMPLATE_PORTAL_GUN);
        registerGun(ModItems.RICK_PROTOTYPE);
        registerGun(ModItems.BLUE_RICK_PROTOTYPE);
        registerGun(ModItems.PURPLE_RICK_PROTOTYPE);
        registerGun(ModItems.YELLOW_RICK_PROTOTYPE);
        registerGun(ModItems.RED_RICK_PROTOTYPE);
        registerGun(ModItems.TEMPLATE_RICK_PROTOTYPE);
        registerGun(ModItems.DEO_GUN);
        registerGun(ModItems.ANDROMEDA_PORTAL_GUN);
        registerGun(ModItems.PORTAL_WATCH);

        registerGun(ModItems.CF_GUN);
        registerGun(ModItems.BLUE_SONIC);
        registerGun(ModItems.DONUTS_GUN);
        registerGun(ModItems.CRENIGHT_GUN);
        registerGun(ModItems.REMOTE);

        // Registered after the packets and properties; on every client resource reload,
        // PortalModel.SKINS is cleared and refilled from the portal_skins files.
        ModReloadListeners.registerClientReloadListeners();
    }

    private void registerGun(class_1792 portalGun) {
        // The lambda ignores world, entity and seed and looks only at the stack; for example, a
        // stack where PortalGunItem.isEmpty is true reads 0.0 and any other stack reads 1.0.
        class_5272.method_27879(portalGun, new class_2960("powered"), (stack, world, entity, seed) -> PortalGunItem.isEmpty(stack) ? 0.0f : 1.0f);
    }

    /**
     * Public and static, so it can be called without an instance; each registerGlobalReceiver call
     * binds one ModPackets channel id to one static receive method.
     */
    public static void registerS2CPackets() {
        // Client is receiving these
        ClientPlayNetworking.registerGlobalReceiver(ModPackets.PORTAL_FLUID_TYPES_PACKET, SyncPortalFluidTypesPacket::receive);
        ClientPlayNetworking.registerGlobalReceiver(ModPackets.PORTAL_GUI_OPEN_PACKET, PortalGuiPacket::receiveOpen);
        ClientPlayNetworking.registerGlobalReceiver(ModPackets.SAVED_LOCATIONS_SYNC_PACKET, SavedLocationsSyncPacket::receive);
        ClientPlayNetworking.registerGlobalReceiver(ModPackets.PORTAL_DESTINATION_SYNC_PACKET, PortalDestinationSyncPacket::receive);
    }
}

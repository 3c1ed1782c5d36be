/*
 * Common entry point: onInitialize sets up items, item groups, entities, client-to-server packets,
 * events, server reload listeners and sounds, in that order, then logs a line. The static id
 * helper builds each mod-scoped class_2960 from MOD_ID, so the other classes never repeat the mod
 * id string.
 */
package net.belritra.dpgm;

import net.belritra.dpgm.entities.ModEntities;
import net.belritra.dpgm.event.ModEvents;
import net.belritra.dpgm.items.ModItemGroups;
import net.belritra.dpgm.items.ModItems;
import net.belritra.dpgm.networking.ModPackets;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeosPortalGunMod implements ModInitializer {
    public static final String MOD_ID = "deos-portal-gun-mod";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModItems.init();

        ModItemGroups.init();

        ModEntities.init();

        ModPackets.registerC2SPackets();

        ModEvents.init();

        ModReloadListeners.registerServerReloadListeners();

        ModSounds.registerSounds();

        LOGGER.info("Deo's Portal Gun Mod Loaded!");
    }

    /**
     * Example: id("portal") passes MOD_ID and "portal" to class_2960.method_43902.
     */
    public static class_2960 id(String id) {
        return class_2960.method_43902(MOD_ID, id);
    }
}

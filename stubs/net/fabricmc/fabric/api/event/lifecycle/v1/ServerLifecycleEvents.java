// Stand-in for Fabric API's ServerLifecycleEvents: the data sync event the mod listens to.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3222;

public final class ServerLifecycleEvents {
    /** Fires for a player who joined (joined = true) and for every player after a data reload (false). */
    public static final Event<SyncDataPackContents> SYNC_DATA_PACK_CONTENTS = new Event<>(listeners -> (player, joined) ->
            listeners.forEach(l -> l.onSyncDataPackContents(player, joined)));

    @FunctionalInterface
    public interface SyncDataPackContents {
        void onSyncDataPackContents(class_3222 player, boolean joined);
    }
}

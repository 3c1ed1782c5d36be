// Stand-in for Fabric API's ResourceManagerHelper: the reload listeners for client resources or server data.
package net.fabricmc.fabric.api.resource;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_3264;
import net.minecraft.class_3300;

public final class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);

    private final List<SimpleSynchronousResourceReloadListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized ResourceManagerHelper get(class_3264 type) {
        return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    public void registerReloadListener(SimpleSynchronousResourceReloadListener listener) {
        // A repeated id is kept here; Fabric API skips it.
        listeners.add(listener);
    }

    /** Runs every listener on the manager, in the order registered, as the game's reload does. */
    public void reload(class_3300 resourceManager) {
        listeners.forEach(l -> l.method_14491(resourceManager));
    }
}

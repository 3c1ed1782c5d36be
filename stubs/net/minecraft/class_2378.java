// Stand-in for Minecraft 1.20.1's class_2378 (registry.Registry): entries kept by id in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    /**
     * Registering an id a second time replaces the entry here, where the real registry rejects a
     * duplicate key.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        return entry;
    }

    public T method_10223(class_2960 id) {
        return entries.get(id);
    }

    public boolean method_10250(class_2960 id) {
        return entries.containsKey(id);
    }

    public Set<class_2960> method_10235() {
        return entries.keySet();
    }

    public class_2960 method_10221(T entry) {
        return entries.entrySet().stream().filter(e -> e.getValue() == entry).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}

// Stand-in for Minecraft 1.20.1's class_2945 (entity.data.DataTracker): an entity's tracked values, with ids counted per class.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();

    private final Map<Integer, Object> values = new HashMap<>();

    /** Ids follow on from the nearest superclass that has registered any. */
    public static synchronized <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        int id = 0;
        for (Class<?> c = entityClass; c != null; c = c.getSuperclass()) {
            if (LAST_IDS.containsKey(c)) {
                id = LAST_IDS.get(c) + 1;
                break;
            }
        }
        LAST_IDS.put(entityClass, id);
        return new class_2940<>(id, handler);
    }

    public <T> void method_12784(class_2940<T> data, T value) {
        if (values.putIfAbsent(data.id(), value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + data.id() + "!");
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!values.containsKey(data.id())) {
            throw new IllegalStateException("Unknown tracked data " + data.id());
        }
        return (T) values.get(data.id());
    }

    /**
     * Only stores the value, while the real set also notifies the entity when the value changes.
     */
    public <T> void method_12778(class_2940<T> data, T value) {
        method_12789(data);
        values.put(data.id(), value);
    }
}

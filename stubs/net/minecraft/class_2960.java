// Stand-in for Minecraft 1.20.1's class_2960 (util.Identifier).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

/**
 * Does not implement Comparable, unlike the real Identifier, which orders by path, then by
 * namespace.
 */
public class class_2960 {
    public static final Codec<class_2960> field_25139 = Codec.STRING.comapFlatMap(
            s -> {
                class_2960 id = method_12829(s);
                return id != null ? DataResult.success(id) : DataResult.error("Not a valid resource location: " + s);
            },
            class_2960::toString);

    private final String namespace;
    private final String path;

    public class_2960(String namespace, String path) {
        // Throws IllegalArgumentException here, while the real constructor throws
        // InvalidIdentifierException, which is not an IllegalArgumentException.
        if (!isValid(namespace, "[a-z0-9_.-]*") || !isValid(path, "[a-z0-9_./-]*")) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        }
        this.namespace = namespace.isEmpty() ? "minecraft" : namespace;
        this.path = path;
    }

    public class_2960(String id) {
        this(split(id)[0], split(id)[1]);
    }

    public static class_2960 method_43902(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /** Parses "namespace:path" (namespace defaults to minecraft); null when a character is not allowed. */
    public static class_2960 method_12829(String id) {
        try {
            return new class_2960(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String[] split(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new String[] {"minecraft", id} : new String[] {id.substring(0, colon), id.substring(colon + 1)};
    }

    private static boolean isValid(String part, String pattern) {
        return part != null && part.matches(pattern);
    }

    public String method_12832() {
        return path;
    }

    public String method_12836() {
        return namespace;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }
}

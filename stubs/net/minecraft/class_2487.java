// Stand-in for Minecraft 1.20.1's class_2487 (nbt.NbtCompound): named tags, written to and read from NBT bytes.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    /**
     * Keys keep insertion order for listing and writing, where the real compound uses a HashMap.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    public class_2520 method_10580(String key) {
        return entries.get(key);
    }

    public Set<String> method_10541() {
        return entries.keySet();
    }

    public void method_10569(String key, int value) {
        entries.put(key, new class_2497(value));
    }

    public void method_10582(String key, String value) {
        entries.put(key, new class_2519(value));
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, new class_2481((byte) (value ? 1 : 0)));
    }

    public void method_10539(String key, int[] value) {
        entries.put(key, new class_2495(value));
    }

    public void method_25927(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        method_10539(key, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /**
     * Type 99 matches nothing here, while in the real compound it matches any numeric tag.
     */
    public boolean method_10573(String key, int type) {
        class_2520 element = entries.get(key);
        return element != null && element.method_10711() == type;
    }

    public boolean method_25928(String key) {
        return entries.get(key) instanceof class_2495 array && array.value().length == 4;
    }

    public void method_10551(String key) {
        entries.remove(key);
    }

    /**
     * A byte tag gives 0 here, where the real getInt converts any numeric tag.
     */
    public int method_10550(String key) {
        return entries.get(key) instanceof class_2497 tag ? tag.value() : 0;
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 tag ? tag.value() : "";
    }

    /**
     * Only a byte tag counts here, while the real getBoolean reads any numeric tag, nonzero as
     * true.
     */
    public boolean method_10577(String key) {
        return entries.get(key) instanceof class_2481 tag && tag.value() != 0;
    }

    public int[] method_10561(String key) {
        return entries.get(key) instanceof class_2495 tag ? tag.value() : new int[0];
    }

    public UUID method_25926(String key) {
        int[] v = method_10561(key);
        return new UUID((long) v[0] << 32 | v[1] & 0xFFFFFFFFL, (long) v[2] << 32 | v[3] & 0xFFFFFFFFL);
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 tag ? tag : new class_2487();
    }

    /** The list under the key when its elements have the given type (or it is empty); otherwise a new, unattached list. */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.method_10601() == type)) {
            return list;
        }
        return new class_2499();
    }

    public byte method_10711() {
        return 10;
    }

    public void method_10713(DataOutput output) throws IOException {
        for (Map.Entry<String, class_2520> entry : entries.entrySet()) {
            output.writeByte(entry.getValue().method_10711());
            output.writeUTF(entry.getKey());
            entry.getValue().method_10713(output);
        }
        output.writeByte(0);
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    public class_2520 method_10707() {
        return method_10553();
    }

    static class_2487 readPayload(DataInput input) throws IOException {
        class_2487 compound = new class_2487();
        byte type;
        while ((type = input.readByte()) != 0) {
            String key = input.readUTF();
            compound.entries.put(key, class_2520.read(type, input));
        }
        return compound;
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}

// Stand-in for Minecraft 1.20.1's class_2499 (nbt.NbtList): a list of tags of one type.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> values = new ArrayList<>();

    @Override
    public class_2520 get(int index) {
        return values.get(index);
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        // No type check is made, where the real set throws on a type mismatch.
        return values.set(index, element);
    }

    @Override
    public void add(int index, class_2520 element) {
        // Any tag type is accepted here, while the real list throws UnsupportedOperationException
        // when the tag's type differs from the elements already held.
        values.add(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        return values.remove(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    public class_2520 method_10536(int index) {
        return remove(index);
    }

    /** The compound at the index, or a new empty one when there is none. */
    public class_2487 method_10602(int index) {
        return index >= 0 && index < size() && get(index) instanceof class_2487 compound ? compound : new class_2487();
    }

    /** The type id of the elements, 0 while empty. */
    public byte method_10601() {
        return values.isEmpty() ? 0 : values.get(0).method_10711();
    }

    public byte method_10711() {
        return 9;
    }

    public void method_10713(DataOutput output) throws IOException {
        output.writeByte(method_10601());
        output.writeInt(size());
        for (class_2520 value : values) {
            value.method_10713(output);
        }
    }

    public class_2520 method_10707() {
        class_2499 copy = new class_2499();
        values.forEach(v -> copy.add(v.method_10707()));
        return copy;
    }

    static class_2499 readPayload(DataInput input) throws IOException {
        byte type = input.readByte();
        int size = input.readInt();
        class_2499 list = new class_2499();
        for (int i = 0; i < size; i++) {
            list.add(class_2520.read(type, input));
        }
        return list;
    }
}

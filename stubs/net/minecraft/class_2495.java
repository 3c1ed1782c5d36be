// Stand-in for Minecraft 1.20.1's class_2495 (nbt.NbtIntArray), which also holds UUIDs as four ints.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public record class_2495(int[] value) implements class_2520 {
    public byte method_10711() {
        return 11;
    }

    public void method_10713(DataOutput output) throws IOException {
        output.writeInt(value.length);
        for (int v : value) {
            output.writeInt(v);
        }
    }

    public class_2520 method_10707() {
        return new class_2495(value.clone());
    }
}

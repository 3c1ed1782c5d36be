// Stand-in for Minecraft 1.20.1's class_2497 (nbt.NbtInt).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public record class_2497(int value) implements class_2520 {
    public byte method_10711() {
        return 3;
    }

    public void method_10713(DataOutput output) throws IOException {
        output.writeInt(value);
    }

    public class_2520 method_10707() {
        return this;
    }
}

// Stand-in for Minecraft 1.20.1's class_2481 (nbt.NbtByte), which also holds booleans.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public record class_2481(byte value) implements class_2520 {
    public byte method_10711() {
        return 1;
    }

    public void method_10713(DataOutput output) throws IOException {
        output.writeByte(value);
    }

    public class_2520 method_10707() {
        return this;
    }
}

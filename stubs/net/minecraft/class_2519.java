// Stand-in for Minecraft 1.20.1's class_2519 (nbt.NbtString).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public record class_2519(String value) implements class_2520 {
    public byte method_10711() {
        return 8;
    }

    public void method_10713(DataOutput output) throws IOException {
        output.writeUTF(value);
    }

    public class_2520 method_10707() {
        return this;
    }
}

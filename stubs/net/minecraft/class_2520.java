// Stand-in for Minecraft 1.20.1's class_2520 (nbt.NbtElement): a tag that writes itself as NBT bytes.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface class_2520 {
    byte method_10711();

    void method_10713(DataOutput output) throws IOException;

    class_2520 method_10707();

    /** Reads the payload of a tag of the given type id. */
    static class_2520 read(byte type, DataInput input) throws IOException {
        return switch (type) {
            case 1 -> new class_2481(input.readByte());
            case 3 -> new class_2497(input.readInt());
            case 8 -> new class_2519(input.readUTF());
            case 9 -> class_2499.readPayload(input);
            case 10 -> class_2487.readPayload(input);
            case 11 -> {
                int[] values = new int[input.readInt()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = input.readInt();
                }
                yield new class_2495(values);
            }
            // Other tag types, which Minecraft reads, throw here.
            default -> throw new IOException("Unknown NBT type " + type);
        };
    }
}

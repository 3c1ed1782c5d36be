// Stand-in for Minecraft 1.20.1's class_2540 (network.PacketByteBuf): a packet's bytes over a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    /** A new buffer holding a copy of the unread bytes, as a packet leaves its sender. */
    public class_2540 copy() {
        return new class_2540(buf.copy());
    }

    public class_2540 writeInt(int value) {
        buf.writeInt(value);
        return this;
    }

    public int readInt() {
        return buf.readInt();
    }

    public class_2540 writeDouble(double value) {
        buf.writeDouble(value);
        return this;
    }

    public double readDouble() {
        return buf.readDouble();
    }

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new IllegalStateException("VarInt too big");
            }
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    public class_2540 method_10817(Enum<?> value) {
        return method_10804(value.ordinal());
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[method_10816()];
    }

    public class_2540 method_10814(String value) {
        return method_10788(value, 32767);
    }

    /**
     * A string over the limit throws IllegalStateException here, where the real buffer throws
     * netty's EncoderException.
     */
    public class_2540 method_10788(String value, int maxLength) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (value.length() > maxLength || bytes.length > maxLength * 3) {
            throw new IllegalStateException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
        }
        method_10804(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    /**
     * Limit failures throw IllegalStateException here, where the real buffer throws netty's
     * DecoderException.
     */
    public String method_10800(int maxLength) {
        int length = method_10816();
        if (length > maxLength * 3 || length < 0) {
            throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 3 + ")");
        }
        String value = buf.readCharSequence(length, StandardCharsets.UTF_8).toString();
        if (value.length() > maxLength) {
            throw new IllegalStateException("The received string length is longer than maximum allowed (" + value.length() + " > " + maxLength + ")");
        }
        return value;
    }

    /** Writes the compound as a named NBT tag (type 10, empty name), or a single 0 byte for null. */
    public class_2540 method_10794(class_2487 nbt) {
        try (ByteBufOutputStream out = new ByteBufOutputStream(buf)) {
            if (nbt == null) {
                out.writeByte(0);
            } else {
                out.writeByte(10);
                out.writeUTF("");
                nbt.method_10713(out);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /**
     * Reads with no size limit and wraps IOException in UncheckedIOException, while the real
     * readNbt caps the tag at 2097152 bytes and wraps in EncoderException.
     */
    public class_2487 method_10798() {
        try (ByteBufInputStream in = new ByteBufInputStream(buf)) {
            byte type = in.readByte();
            if (type == 0) {
                return null;
            }
            if (type != 10) {
                throw new IOException("Root tag must be a named compound tag");
            }
            in.readUTF();
            return (class_2487) class_2520.read(type, in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

// Host API stand-in: a byte buffer read back in the order it was written.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    /**
     * Fixed at 4096 bytes; Minecraft's buffer grows.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(4096);
    private int read;

    public FriendlyByteBuf writeInt(int v) { bytes.putInt(v); return this; }
    public FriendlyByteBuf writeFloat(float v) { bytes.putFloat(v); return this; }
    public int readInt() { read += 4; return bytes.getInt(read - 4); }
    public float readFloat() { read += 4; return bytes.getFloat(read - 4); }

    /**
     * Length goes as a 4-byte int; Minecraft writes a VarInt.
     */
    public FriendlyByteBuf m_130070_(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        writeInt(b.length).bytes.put(b);
        return this;
    }

    public String m_130277_() {
        int n = readInt();
        read += n;
        return new String(bytes.array(), read - n, n, StandardCharsets.UTF_8);
    }
}

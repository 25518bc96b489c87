// Stands for Ktor io's Buffer.writeFully(ByteBuffer): copies the source's remaining bytes at the write position.
package o7;

import java.nio.ByteBuffer;

public final class a_2 {
    public static void k(qe.a_2 buffer, ByteBuffer source) {
        int size = source.remaining();
        oe.b_2.a(source.slice(), buffer.a, 0, size, buffer.c);
        source.position(source.limit());
        buffer.a(size);
    }
}

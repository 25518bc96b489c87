// Stands for Ktor io's Memory (io.ktor.utils.io.bits.Memory): its companion (a) and copyTo between buffers.
package oe;

import java.nio.ByteBuffer;

public final class b_2 {
    public static final b_2 a = new b_2();

    /** Copies length bytes from source[offset] to destination[destinationOffset], positions unchanged. */
    public static void a(ByteBuffer source, ByteBuffer destination, int offset, int length, int destinationOffset) {
        ByteBuffer from = source.duplicate();
        from.limit(offset + length).position(offset);
        ByteBuffer to = destination.duplicate();
        to.position(destinationOffset);
        to.put(from);
    }
}

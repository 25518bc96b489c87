// Stands for Ktor io's Memory (io.ktor.utils.io.bits.Memory): copyTo between buffers.
package ktor.io;

import java.nio.ByteBuffer;

public final class Memory {
    /** Copies length bytes from source[offset] to destination[destinationOffset], positions unchanged. */
    public static void copyTo(ByteBuffer source, ByteBuffer destination, int offset, int length, int destinationOffset) {
        ByteBuffer from = source.duplicate();
        from.limit(offset + length).position(offset);
        ByteBuffer to = destination.duplicate();
        to.position(destinationOffset);
        to.put(from);
    }
}

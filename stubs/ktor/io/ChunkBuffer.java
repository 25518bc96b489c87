// Stands for Ktor io's ChunkBuffer (io.ktor.utils.io.core.internal.ChunkBuffer): a Buffer of a packet's chunk chain.
package ktor.io;

import java.nio.ByteBuffer;

/**
 * Has no next link, pool or reference count, unlike Ktor's ChunkBuffer.
 */
public class ChunkBuffer extends Buffer {
    public ChunkBuffer(ByteBuffer memory) {
        super(memory);
    }
}

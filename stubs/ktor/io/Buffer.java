// Stands for Ktor io's Buffer (io.ktor.utils.io.core.Buffer): its memory, read and write positions, limit and
// capacity, discardExact, commitWritten and writeFully(ByteBuffer). Ktor's own class hides these behind private
// setters.
package ktor.io;

import java.io.EOFException;
import java.nio.ByteBuffer;

public class Buffer {
    public final ByteBuffer memory;
    public int readPosition;
    public int writePosition;
    public int limit;
    public final int capacity;

    public Buffer(ByteBuffer memory) {
        this.memory = memory;
        this.limit = memory.capacity();
        this.capacity = memory.capacity();
    }

    public final void discardExact(int count) {
        if (count > writePosition - readPosition) throw new IllegalStateException(new EOFException("Unable to discard " + count + " bytes"));
        readPosition += count;
    }

    public final void commitWritten(int count) {
        if (count > limit - writePosition) throw new IllegalStateException("Unable to commit " + count + " bytes");
        writePosition += count;
    }

    /** Copies the source's remaining bytes at the write position. */
    public final void writeFully(ByteBuffer source) {
        int size = source.remaining();
        // Free space is checked only after the copy, by commitWritten; Ktor's writeFully checks
        // first and writes nothing when the bytes don't fit.
        Memory.copyTo(source.slice(), memory, 0, size, writePosition);
        source.position(source.limit());
        commitWritten(size);
    }
}

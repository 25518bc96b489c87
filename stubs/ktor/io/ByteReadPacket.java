// Stands for Ktor io's ByteReadPacket: the chunks still to read.
package ktor.io;

import java.util.ArrayList;
import java.util.List;

public class ByteReadPacket {
    public final List<ChunkBuffer> chunks;

    public ByteReadPacket(List<ChunkBuffer> chunks) {
        this.chunks = new ArrayList<>(chunks);
    }

    public long getRemaining() {
        long remaining = 0;
        for (ChunkBuffer chunk : chunks) remaining += chunk.writePosition - chunk.readPosition;
        return remaining;
    }
}

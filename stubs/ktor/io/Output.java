// Stands for Ktor io's Output: a chain of chunks written at its tail.
package ktor.io;

import java.util.ArrayList;
import java.util.List;

public class Output {
    public final List<ChunkBuffer> chunks = new ArrayList<>();

    /** Appends a fresh chunk of at least min bytes (Ktor's default chunk size is 4096). */
    public ChunkBuffer appendChunk(int min) {
        ChunkBuffer chunk = new ChunkBuffer(app.flow.SharedUtils.ALLOCATOR.alloc(Math.max(4096, min)));
        chunks.add(chunk);
        return chunk;
    }

    public void afterHeadWrite() {
    }
}

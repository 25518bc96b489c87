// Stands for Ktor io's buffer Allocator (io.ktor.utils.io.bits.Allocator).
package ktor.io;

import java.nio.ByteBuffer;

public interface Allocator {
    void free(ByteBuffer instance);

    ByteBuffer alloc(int size);
}

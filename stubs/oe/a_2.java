// Stands for Ktor io's buffer Allocator (io.ktor.utils.io.bits.Allocator): free a(buffer), alloc b(size).
package oe;

import java.nio.ByteBuffer;

public interface a_2 {
    void a(ByteBuffer instance);

    ByteBuffer b(int size);
}

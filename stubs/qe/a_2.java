// Stands for Ktor io's Buffer (io.ktor.utils.io.core.Buffer): memory a, readPosition b, writePosition c, limit e,
// capacity f; discardExact c(n), commitWritten a(n). Ktor's own class hides these behind private setters.
package qe;

import java.io.EOFException;
import java.nio.ByteBuffer;

public class a_2 {
    public final ByteBuffer a;
    public int b;
    public int c;
    public int e;
    public final int f;

    public a_2(ByteBuffer memory) {
        this.a = memory;
        this.e = memory.capacity();
        this.f = memory.capacity();
    }

    public final void c(int count) {
        if (count > c - b) throw new IllegalStateException(new EOFException("Unable to discard " + count + " bytes"));
        b += count;
    }

    public final void a(int count) {
        if (count > e - c) throw new IllegalStateException("Unable to commit " + count + " bytes");
        c += count;
    }
}

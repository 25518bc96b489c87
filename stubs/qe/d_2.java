// Stands for Ktor io's ByteReadPacket: the chunks still to read; t() = remaining.
package qe;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<re.a_2> chunks;

    public d_2(List<re.a_2> chunks) {
        this.chunks = new ArrayList<>(chunks);
    }

    public long t() {
        long remaining = 0;
        for (re.a_2 chunk : chunks) remaining += chunk.c - chunk.b;
        return remaining;
    }
}

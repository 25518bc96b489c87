// Stands for Ktor io's Output: a chain of chunks written at its tail; a() = afterHeadWrite.
package qe;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<re.a_2> chunks = new ArrayList<>();

    /** Appends a fresh chunk of at least min bytes (Ktor's default chunk size is 4096). */
    public re.a_2 appendChunk(int min) {
        re.a_2 chunk = new re.a_2(app.flow.AppUtils2.DEFAULT.b(Math.max(4096, min)));
        chunks.add(chunk);
        return chunk;
    }

    public void a() {
    }
}

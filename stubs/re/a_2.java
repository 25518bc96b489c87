// Stands for Ktor io's ChunkBuffer (io.ktor.utils.io.core.internal.ChunkBuffer): a Buffer of a packet's chunk chain.
package re;

import java.nio.ByteBuffer;

public class a_2 extends qe.a_2 {
    public a_2(ByteBuffer memory) {
        super(memory);
    }
}

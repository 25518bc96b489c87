// Stands for Ktor io's UnsafeKt head helpers (R8 merged them into c8.e0) over the packet and chunk
// stand-ins: the shared empty byte array, and the heads of a packet's chunks for reading and of an
// output's chunks for writing.
package io.ktor.utils.io.core.internal;

public final class ChunkHeads {
    public static final byte[] EmptyByteArray = new byte[0];

    public static re.a_2 prepareReadFirstHead(qe.d_2 packet, int minSize) {
        for (re.a_2 chunk : packet.chunks) if (chunk.c - chunk.b >= minSize) return chunk;
        return null;
    }

    public static re.a_2 prepareReadNextHead(qe.d_2 packet, re.a_2 current) {
        completeReadHead(packet, current);
        return prepareReadFirstHead(packet, 1);
    }

    public static void completeReadHead(qe.d_2 packet, re.a_2 current) {
        if (current.c == current.b) packet.chunks.remove(current);
    }

    public static re.a_2 prepareWriteHead(qe.c_2 output, int minSize, re.a_2 current) {
        if (current != null && current.e - current.c >= minSize) return current;
        return output.appendChunk(minSize);
    }
}

// Stands for the R8-merged static holder c8.e0 where it holds Ktor io's UnsafeKt head helpers (e EmptyByteArray, U prepareReadFirstHead, V prepareReadNextHead, n completeReadHead,
// W prepareWriteHead).
package c8;

public final class e0_2 {
    public static final byte[] e = new byte[0];

    public static re.a_2 U(qe.d_2 packet, int minSize) {
        for (re.a_2 chunk : packet.chunks) if (chunk.c - chunk.b >= minSize) return chunk;
        return null;
    }

    public static re.a_2 V(qe.d_2 packet, re.a_2 current) {
        n(packet, current);
        return U(packet, 1);
    }

    public static void n(qe.d_2 packet, re.a_2 current) {
        if (current.c == current.b) packet.chunks.remove(current);
    }

    public static re.a_2 W(qe.c_2 output, int minSize, re.a_2 current) {
        if (current != null && current.e - current.c >= minSize) return current;
        return output.appendChunk(minSize);
    }
}

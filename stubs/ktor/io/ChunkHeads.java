// Stands for Ktor io's UnsafeKt head helpers over the packet and chunk
// stand-ins: the shared empty byte array, and the heads of a packet's chunks for reading and of an
// output's chunks for writing.
package ktor.io;

public final class ChunkHeads {
    public static final byte[] EmptyByteArray = new byte[0];

    public static ChunkBuffer prepareReadFirstHead(ByteReadPacket packet, int minSize) {
        // Takes the first chunk holding minSize bytes and skips shorter ones, while Ktor gives the
        // head chunk and tops it up from the following chunks when it is short.
        for (ChunkBuffer chunk : packet.chunks) if (chunk.writePosition - chunk.readPosition >= minSize) return chunk;
        return null;
    }

    public static ChunkBuffer prepareReadNextHead(ByteReadPacket packet, ChunkBuffer current) {
        completeReadHead(packet, current);
        return prepareReadFirstHead(packet, 1);
    }

    public static void completeReadHead(ByteReadPacket packet, ChunkBuffer current) {
        if (current.writePosition == current.readPosition) packet.chunks.remove(current);
    }

    public static ChunkBuffer prepareWriteHead(Output output, int minSize, ChunkBuffer current) {
        if (current != null && current.limit - current.writePosition >= minSize) return current;
        return output.appendChunk(minSize);
    }
}

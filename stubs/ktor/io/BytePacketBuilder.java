// Stands for Ktor io's BytePacketBuilder: an Output whose chunks build() into a packet.
package ktor.io;

public class BytePacketBuilder extends Output {
    public ByteReadPacket build() {
        // Leaves the builder's chunks in place, while Ktor's build() resets the builder.
        return new ByteReadPacket(chunks);
    }
}

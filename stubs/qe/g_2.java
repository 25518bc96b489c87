// Stands for Ktor io's BytePacketBuilder: an Output whose chunks build() into a packet.
package qe;

public class g_2 extends c_2 {
    public d_2 build() {
        return new d_2(chunks);
    }
}

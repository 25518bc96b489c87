// Stands for the shaded protobuf ByteString: a thin wrapper over protobuf-javalite's ByteString.
package z7;

import com.google.protobuf.ByteString;

public final class l5_2 {
    public final ByteString bytes;

    public l5_2(ByteString bytes) {
        this.bytes = bytes;
    }

    public int d() {
        return bytes.size();
    }

    public byte a(int index) {
        return bytes.byteAt(index);
    }
}

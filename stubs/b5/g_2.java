// Stands for Ktor's charset helpers that R8 merged into b5.g_2: k = CharsetDecoder.decode(packet, max),
// m = CharsetEncoder.encodeToImpl(output, text, from, to).
package b5;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

public final class g_2 {
    public static String k(CharsetDecoder decoder, qe.d_2 packet, int max) {
        ByteBuffer bytes = ByteBuffer.wrap(app.flow.AppUtils2.readBytes(packet));
        try {
            String text = decoder.decode(bytes).toString();
            return text.length() > max ? text.substring(0, max) : text;
        } catch (CharacterCodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void m(CharsetEncoder encoder, qe.c_2 output, CharSequence text, int from, int to) {
        ByteBuffer bytes;
        try {
            bytes = encoder.encode(CharBuffer.wrap(text, from, to));
        } catch (CharacterCodingException e) {
            throw new IllegalStateException(e);
        }
        re.a_2 chunk = null;
        while (bytes.hasRemaining()) {
            chunk = c8.e0_2.W(output, 1, chunk);
            int size = Math.min(bytes.remaining(), chunk.e - chunk.c);
            ByteBuffer part = bytes.duplicate();
            part.limit(part.position() + size);
            oe.b_2.a(part.slice(), chunk.a, 0, size, chunk.c);
            chunk.a(size);
            bytes.position(bytes.position() + size);
        }
        output.a();
    }
}

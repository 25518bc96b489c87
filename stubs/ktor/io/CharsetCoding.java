// Stands for Ktor io's charset helpers (io.ktor.utils.io.charsets): CharsetDecoder.decode(packet, max) and
// CharsetEncoder.encodeToImpl(output, text, from, to).
package ktor.io;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

public final class CharsetCoding {
    public static String decode(CharsetDecoder decoder, ByteReadPacket packet, int max) {
        ByteBuffer bytes = ByteBuffer.wrap(app.flow.SharedUtils.readBytes(packet));
        try {
            String text = decoder.decode(bytes).toString();
            // Cuts the text to max chars only after decoding it, while Ktor's decode stops
            // decoding once it has max chars.
            return text.length() > max ? text.substring(0, max) : text;
        } catch (CharacterCodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void encodeToImpl(CharsetEncoder encoder, Output output, CharSequence text, int from, int to) {
        ByteBuffer bytes;
        try {
            bytes = encoder.encode(CharBuffer.wrap(text, from, to));
        } catch (CharacterCodingException e) {
            throw new IllegalStateException(e);
        }
        ChunkBuffer chunk = null;
        while (bytes.hasRemaining()) {
            chunk = ChunkHeads.prepareWriteHead(output, 1, chunk);
            int size = Math.min(bytes.remaining(), chunk.limit - chunk.writePosition);
            ByteBuffer part = bytes.duplicate();
            part.limit(part.position() + size);
            Memory.copyTo(part.slice(), chunk.memory, 0, size, chunk.writePosition);
            chunk.commitWritten(size);
            bytes.position(bytes.position() + size);
        }
        output.afterHeadWrite();
    }
}

package app.flow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import io.ktor.http.URLBuilder;
import io.ktor.util.reflect.TypeInfo;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.text.Charsets;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;
import org.junit.Test;

// The Ktor remnants compiled into app.flow, called as Ktor's client calls them.
public class KtorHelpersTest {
    private final SerializersModule module = SerializersModuleKt.getEmptySerializersModule();

    @Test public void ipv6HostKeepsItsColons() {
        URLBuilder url = new URLBuilder();
        SharedUtils.takeFrom(url, "http://[::1]:8080/x");
        assertEquals("[::1]", url.getHost());
        assertEquals(8080, url.getPort());
    }

    @Test public void utf8WriteThenReadAcrossChunks() {
        String text = "a".repeat(4093) + "é€😀";
        ktor.io.BytePacketBuilder out = new ktor.io.BytePacketBuilder();
        SharedUtils.writeText(out, text, 0, text.length(), Charsets.UTF_8);
        MiscUtils.writeFully(out, ByteBuffer.wrap("ß!".getBytes(StandardCharsets.UTF_8)));
        assertEquals(text + "ß!", SharedUtils.readText(out.build(), StandardCharsets.UTF_8));
        assertEquals((3 << 16) | 6, SharedUtils.encodeUTF8(ByteBuffer.allocate(8), "é😀", 0, 3, 0, 8));
        ByteBuffer direct = ByteBuffer.allocateDirect(4).put("-ok-".getBytes(StandardCharsets.UTF_8)).flip();
        ktor.io.ChunkBuffer chunk = new ktor.io.ChunkBuffer(direct);
        chunk.readPosition = 1;
        chunk.writePosition = 3;
        assertEquals("ok", new String(SharedUtils.readBytes(new ktor.io.ByteReadPacket(List.of(chunk))), StandardCharsets.UTF_8));
    }

    // A 4-byte character, and a NUL, on a chunk's last three bytes.
    @Test public void utf8ChunkTailKeepsWholeCharacters() {
        for (String text : new String[] {"a".repeat(4093) + "😀b", "a".repeat(4091) + "é\u0000b"}) {
            ktor.io.BytePacketBuilder out = new ktor.io.BytePacketBuilder();
            SharedUtils.writeText(out, text, 0, text.length(), Charsets.UTF_8);
            assertArrayEquals(text.getBytes(StandardCharsets.UTF_8), SharedUtils.readBytes(out.build()));
        }
    }

    @Test public void serializerLookup() {
        TypeInfo listOfInt = new TypeInfo(Reflection.getOrCreateKotlinClass(List.class), List.class,
                Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(Integer.class))));
        assertEquals(BuiltinSerializersKt.ListSerializer(IntSerializer.INSTANCE).getDescriptor(), MiscUtils.serializerForType(listOfInt, module).getDescriptor());
        assertEquals(StringSerializer.INSTANCE, MiscUtils.serializerForType(new TypeInfo(Reflection.getOrCreateKotlinClass(String.class), String.class, null), module));
        assertEquals(BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)).getDescriptor(),
                MiscUtils.serializerForValue(Arrays.asList(1, null), module).getDescriptor());
        SerializationException e = assertThrows(SerializationException.class, () -> MiscUtils.serializerForValue(new Thread(), module));
        assertEquals("Serializer for class 'Thread' is not found.\nMark the class as @Serializable or provide the serializer explicitly.", e.getMessage());
    }
}

/*
 * Checks the per-byte URL encoders and the parameters builder against Ktor's own results. encode
 * feeds a string's UTF-8 bytes one at a time to an encoder function that appends to a
 * StringBuilder. The encoded strings and the built parameters are compared with what Ktor produces
 * for the same input.
 */
package app.http.params;

import static org.junit.Assert.assertEquals;

import app.util.EmptyContent;
import io.ktor.http.CodecsKt;
import io.ktor.http.HttpUrlEncodedKt;
import java.nio.charset.StandardCharsets;
import java.util.List;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class HttpParamsTest {
    private static void encode(String text, Function1 encoder) {
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            encoder.invoke(b);
        }
    }

    private static String query(String text, boolean encodeFull, boolean spaceToPlus) {
        StringBuilder sb = new StringBuilder();
        encode(text, new UrlByteEncoder(spaceToPlus, sb, encodeFull));
        return sb.toString();
    }

    // The lambdas are the ones Ktor's encoders run per byte: results must match Ktor's own.
    @Test public void encodersMatchKtor() {
        String text = "a b/c?d=é~*+%";
        for (boolean full : new boolean[] {false, true}) {
            for (boolean plus : new boolean[] {false, true}) {
                // All four combinations of full encoding and space-to-plus must match Ktor for
                // text holding a space, reserved characters, a two-byte é and a literal %.
                assertEquals(CodecsKt.encodeURLQueryComponent(text, full, plus, StandardCharsets.UTF_8), query(text, full, plus));
            }
        }
        StringBuilder sb = new StringBuilder();
        encode("é/", new ByteEncoder(sb));
        // é is the UTF-8 bytes C3 A9 and / is 2F; each becomes an uppercase percent escape.
        assertEquals("%C3%A9%2F", sb.toString());
    }

    @Test public void parametersFromBuilder() {
        ParametersBuilderImpl builder = new ParametersBuilderImpl(8);
        builder.append("Name", "x y");
        builder.appendAll("name", List.of("z"));
        Parameters parameters = builder.build();
        // Names match ignoring case, so "name" adds to "Name", which keeps its first spelling in
        // the form encoding, where the space becomes +.
        assertEquals(List.of("x y", "z"), parameters.getAll("NAME"));
        io.ktor.http.ParametersBuilderImpl ktorBuilder = new io.ktor.http.ParametersBuilderImpl(8);
        ktorBuilder.append("Name", "x y");
        ktorBuilder.appendAll("name", List.of("z"));
        assertEquals(ktorBuilder.build().toString(), parameters.toString());
        assertEquals("Name=x+y&Name=z", HttpUrlEncodedKt.formUrlEncode(parameters));
    }

    @Test public void emptyContent() {
        assertEquals(Long.valueOf(0), EmptyContent.INSTANCE.getContentLength());
        assertEquals("EmptyContent", EmptyContent.INSTANCE.toString());
    }
}

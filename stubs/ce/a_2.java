// Stands for Ktor's URL codecs (io.ktor.http.CodecsKt): f encodeURLParameter, e decodeURLQueryComponent (with
// Kotlin's default mask), d decodeURLPart, g the fragment (decoded, then query-component encoded).
package ce;

import io.ktor.http.CodecsKt;
import kotlin.text.Charsets;

public final class a_2 {
    public static String f(String text, boolean spaceToPlus) {
        return CodecsKt.encodeURLParameter(text, spaceToPlus);
    }

    public static String e(String text, int start, int end, boolean plusIsSpace, int mask) {
        return CodecsKt.decodeURLQueryComponent(text, (mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? text.length() : end, (mask & 4) == 0 && plusIsSpace, Charsets.UTF_8);
    }

    public static String d(String text) {
        return CodecsKt.decodeURLPart(text, 0, text.length(), Charsets.UTF_8);
    }

    public static String g(String text) {
        return CodecsKt.encodeURLQueryComponent(d(text), false, false, Charsets.UTF_8);
    }
}

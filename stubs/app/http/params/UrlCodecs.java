// Stands for the private parts of Ktor's io.ktor.http.CodecsKt that its encoding lambdas use:
// URL_ALPHABET, URL_PROTOCOL_PART and Byte.percentEncode().
package app.http.params;

import java.util.HashSet;
import java.util.Set;

public final class UrlCodecs {
    public static final Set<Byte> URL_ALPHABET = bytes("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
    public static final Set<Byte> URL_PROTOCOL_PART = bytes(":/?#[]@!$&'()*,;=-._~+");

    private static Set<Byte> bytes(String chars) {
        Set<Byte> set = new HashSet<>();
        for (char c : chars.toCharArray()) {
            set.add((byte) c);
        }
        return set;
    }

    public static String percentEncode(byte b) {
        return String.format("%%%02X", b & 0xff);
    }
}

// Stands for the private parts of Ktor's io.ktor.http.CodecsKt that its encoding lambdas use:
// a = URL_ALPHABET, d = URL_PROTOCOL_PART, a(byte) = Byte.percentEncode().
package app.http.params;

import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    public static final Set<Byte> a = bytes("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
    public static final Set<Byte> d = bytes(":/?#[]@!$&'()*,;=-._~+");

    private static Set<Byte> bytes(String chars) {
        Set<Byte> set = new HashSet<>();
        for (char c : chars.toCharArray()) {
            set.add((byte) c);
        }
        return set;
    }

    public static String a(byte b) {
        return String.format("%%%02X", b & 0xff);
    }
}

// Stands for a library's random id generator (a() = a new unique id).
package yg;

import java.util.UUID;

public final class a_2 {
    public static String a() {
        return UUID.randomUUID().toString();
    }
}

// Stands for a library's random id generator.
package ids;

import java.util.UUID;

public final class RandomIds {
    /** A new unique id. */
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}

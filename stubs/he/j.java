// Stands for Ktor's CaseInsensitiveString (internal in Ktor): a header value compared without case.
package he;

import java.util.Locale;

public final class j {
    public final String a;
    private final int hash;

    public j(String content) {
        this.a = content;
        this.hash = content.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j && ((j) other).a.equalsIgnoreCase(a);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return a;
    }
}

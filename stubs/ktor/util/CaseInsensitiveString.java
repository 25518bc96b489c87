// Stands for Ktor's CaseInsensitiveString (internal in Ktor): a header value compared without case.
package ktor.util;

import java.util.Locale;

public final class CaseInsensitiveString {
    public final String content;
    private final int hash;

    public CaseInsensitiveString(String content) {
        this.content = content;
        this.hash = content.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CaseInsensitiveString && ((CaseInsensitiveString) other).content.equalsIgnoreCase(content);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return content;
    }
}

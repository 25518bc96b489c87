/*
 * Appends each byte it is given to a shared StringBuilder, writing a space as '+' or "%20" and any
 * other byte either as a literal character or as UrlCodecs.percentEncode output.
 */
package app.http.params;

import kotlin.Unit;

public final class UrlByteEncoder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final StringBuilder builder;
    public final boolean isPathSegment;
    public final boolean spaceAsPlus;

    public UrlByteEncoder(boolean spaceAsPlus, StringBuilder builder, boolean isPathSegment) {
        super(1);
        this.spaceAsPlus = spaceAsPlus;
        this.builder = builder;
        this.isPathSegment = isPathSegment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = ((Number) obj).byteValue();
        // 32 is the ASCII space, and spaceAsPlus picks the form-style '+' over "%20".
        if (b == 32) {
            if (this.spaceAsPlus) {
                this.builder.append('+');
            } else {
                this.builder.append("%20");
            }
        } else if (!UrlCodecs.URL_ALPHABET.contains(b) && (this.isPathSegment || !UrlCodecs.URL_PROTOCOL_PART.contains(b))) {
            // Reached when the byte is outside URL_ALPHABET; outside path segments, bytes in
            // URL_PROTOCOL_PART also stay literal.
            this.builder.append(UrlCodecs.percentEncode(b));
        } else {
            this.builder.append((char) b);
        }
        return Unit.INSTANCE;
    }
}

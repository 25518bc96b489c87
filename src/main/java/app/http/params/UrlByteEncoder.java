package app.http.params;

import app.http.params.a_2;
import kotlin.Unit;

public final class UrlByteEncoder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final StringBuilder builder;
    public final boolean isPathSegment;
    public final boolean spaceAsPlus;

    /**
     * The first flag sets spaceAsPlus and the third sets isPathSegment.
     */
    public UrlByteEncoder(boolean z, StringBuilder sb, boolean z2) {
        super(1);
        this.spaceAsPlus = z;
        this.builder = sb;
        this.isPathSegment = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = ((Number) obj).byteValue();
        // A space (32) becomes '+' or "%20", and this is decided before any set lookup.
        if (b == 32) {
            if (this.spaceAsPlus) {
                this.builder.append('+');
            } else {
                this.builder.append("%20");
            }
        } else if (!a_2.a.contains(b) && (this.isPathSegment || !a_2.d.contains(b))) {
            this.builder.append(a_2.a(b));
        } else {
            this.builder.append((char) b);
        }
        return Unit.INSTANCE;
    }
}

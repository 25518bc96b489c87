package app.http.params;

import kotlin.Unit;

public final class ByteEncoder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final StringBuilder builder;

    public ByteEncoder(StringBuilder builder) {
        super(1);
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The input is narrowed to a byte. Every byte goes through UrlCodecs.percentEncode, with no
        // check against any character set.
        byte b = ((Number) obj).byteValue();
        this.builder.append(UrlCodecs.percentEncode(b));
        return Unit.INSTANCE;
    }
}

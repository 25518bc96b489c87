package app.http.params;

import app.http.params.a_2;
import kotlin.Unit;

public final class ByteEncoder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final StringBuilder builder;

    public ByteEncoder(StringBuilder sb) {
        super(1);
        this.builder = sb;
    }

    @Override
    public final Object invoke(Object obj) {
        // The input is narrowed to a byte. Every byte goes through a_2.a, with no check against
        // any character set.
        byte b = ((Number) obj).byteValue();
        this.builder.append(a_2.a(b));
        return Unit.INSTANCE;
    }
}

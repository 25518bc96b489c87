package app.util;

/**
 * Shared instance whose a() is always 0.
 */
public final class EmptyContent extends de.b_2.b_3 {
    public static final EmptyContent INSTANCE = new EmptyContent();

    /**
     * Fixed at 0 for every call.
     */
    @Override
    public Long a() {
        return 0L;
    }

    public String toString() {
        return "EmptyContent";
    }
}

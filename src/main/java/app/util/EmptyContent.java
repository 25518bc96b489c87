package app.util;

/**
 * Shared instance whose content length is always 0.
 */
public final class EmptyContent extends io.ktor.http.content.OutgoingContent.NoContent {
    public static final EmptyContent INSTANCE = new EmptyContent();

    /**
     * Fixed at 0 for every call.
     */
    @Override
    public Long getContentLength() {
        return 0L;
    }

    public String toString() {
        return "EmptyContent";
    }
}

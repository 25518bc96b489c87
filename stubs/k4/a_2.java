// Stand-in for datatransport's EventInternal: one telemetry event with its metadata, and its builder.
package k4;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public a_2(String transportName, long eventMillis, long uptimeMillis, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.payload = payload;
        this.metadata = metadata;
    }

    /** toBuilder */
    public a_3 i() {
        return new a_3(this);
    }

    /** EventInternal.Builder */
    public static final class a_3 {
        private final a_2 event;
        private final Map<String, String> metadata;

        a_3(a_2 event) {
            this.event = event;
            this.metadata = new HashMap<>(event.metadata);
        }

        /** addMetadata */
        public a_3 a(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        /** build */
        public a_2 b() {
            return new a_2(event.transportName, event.eventMillis, event.uptimeMillis, event.payload, metadata);
        }
    }
}

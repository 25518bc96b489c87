// Stand-in for datatransport's EventInternal: one telemetry event with its metadata, and its builder.
package com.google.android.datatransport.runtime;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final byte[] payload;
    public final Map<String, String> metadata;

    /**
     * This stub makes events with a public constructor, unlike datatransport, whose abstract
     * EventInternal is made through EventInternal.builder().
     */
    public EventInternal(String transportName, long eventMillis, long uptimeMillis, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.payload = payload;
        this.metadata = metadata;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private final EventInternal event;
        private final Map<String, String> metadata;

        Builder(EventInternal event) {
            this.event = event;
            this.metadata = new HashMap<>(event.metadata);
        }

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public EventInternal build() {
            return new EventInternal(event.transportName, event.eventMillis, event.uptimeMillis, event.payload, metadata);
        }
    }
}

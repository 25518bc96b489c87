// Stand-in for datatransport's AutoValue_PersistedEvent.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * Has no AutoValue-style equals or hashCode, so events compare by identity.
 */
public final class AutoValue_PersistedEvent extends PersistedEvent {
    private final long id;
    private final TransportContext context;
    private final EventInternal event;

    public AutoValue_PersistedEvent(long id, TransportContext context, EventInternal event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public EventInternal getEvent() {
        return event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        return context;
    }
}

// Stand-in for datatransport's PersistedEvent: an event as the store keeps it, with its row id and context.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public abstract class PersistedEvent {
    public abstract EventInternal getEvent();

    /** The event's row id. */
    public abstract long getId();

    public abstract TransportContext getTransportContext();
}

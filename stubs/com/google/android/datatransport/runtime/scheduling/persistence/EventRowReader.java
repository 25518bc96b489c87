// Stand-in for datatransport's SQLiteEventStore lambda that reads the rows of the events query into a list.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.HashMap;
import java.util.List;

public final class EventRowReader implements SQLiteEventStore.Function {
    private final SQLiteEventStore eventStore;
    private final List<PersistedEvent> list;
    private final TransportContext transportContext;

    public EventRowReader(SQLiteEventStore eventStore, List list, TransportContext transportContext) {
        this.eventStore = eventStore;
        this.list = list;
        this.transportContext = transportContext;
    }

    /** Columns: _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline. */
    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            // Unlike the library, ignores columns 4, 6 and 7 (payload_encoding, code, inline) and
            // always takes column 5 as the payload.
            EventInternal event = new EventInternal(cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getBlob(5), new HashMap<>());
            list.add(new AutoValue_PersistedEvent(cursor.getLong(0), transportContext, event));
        }
        return null;
    }
}

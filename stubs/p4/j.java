// Stand-in for datatransport's SQLiteEventStore lambda that reads the rows of the events query into a list.
package p4;

import android.database.Cursor;

import java.util.HashMap;
import java.util.List;

public final class j implements k_2.a_2 {
    private final k_2 eventStore;
    private final List<h_2> list;
    private final k4.k_2 transportContext;

    public j(k_2 eventStore, List list, k4.k_2 transportContext) {
        this.eventStore = eventStore;
        this.list = list;
        this.transportContext = transportContext;
    }

    /** Columns: _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline. */
    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            k4.a_2 event = new k4.a_2(cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getBlob(5), new HashMap<>());
            list.add(new b_2(cursor.getLong(0), transportContext, event));
        }
        return null;
    }
}

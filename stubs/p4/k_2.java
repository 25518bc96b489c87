// Stand-in for datatransport's SQLiteEventStore: the telemetry events kept in an SQLite database.
package p4;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Map;

public final class k_2 {
    /** EventStoreConfig */
    public static final class Config {
        private final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }

        /** getLoadBatchSize */
        public int c() {
            return loadBatchSize;
        }
    }

    /** SQLiteEventStore.Function */
    public interface a_2 {
        Object apply(Object input);
    }

    /** SQLiteEventStore.Metadata: one name and value of an event. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String name, String value) {
            a = name;
            b = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof b_2 && a.equals(((b_2) o).a) && b.equals(((b_2) o).b);
        }

        @Override
        public int hashCode() {
            return a.hashCode() * 31 + b.hashCode();
        }
    }

    private final SQLiteDatabase database;
    public final Config f;

    public k_2(SQLiteDatabase database, Config config) {
        this.database = database;
        this.f = config;
        database.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, inline BOOLEAN NOT NULL DEFAULT 1)");
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
    }

    /** persist: stores the event under its context (added when new), with its metadata. */
    public void n0(k4.k_2 transportContext, k4.a_2 event) {
        Long contextId = c(database, transportContext);
        if (contextId == null) {
            ContentValues context = new ContentValues();
            context.put("backend_name", transportContext.backendName);
            context.put("priority", transportContext.priority);
            context.put("extras", transportContext.extras == null ? null : Base64.encodeToString(transportContext.extras, Base64.DEFAULT));
            contextId = database.insert("transport_contexts", null, context);
        }
        ContentValues row = new ContentValues();
        row.put("context_id", contextId);
        row.put("transport_name", event.transportName);
        row.put("timestamp_ms", event.eventMillis);
        row.put("uptime_ms", event.uptimeMillis);
        row.put("payload", event.payload);
        long eventId = database.insert("events", null, row);
        for (Map.Entry<String, String> metadata : event.metadata.entrySet()) {
            ContentValues value = new ContentValues();
            value.put("event_id", eventId);
            value.put("name", metadata.getKey());
            value.put("value", metadata.getValue());
            database.insert("event_metadata", null, value);
        }
    }

    /** getTransportContextId: the row id of the context, or null when it has none. */
    public static Long c(SQLiteDatabase database, k4.k_2 transportContext) {
        ArrayList<String> args = new ArrayList<>();
        args.add(transportContext.backendName);
        args.add(String.valueOf(transportContext.priority));
        String selection = "backend_name = ? and priority = ?";
        if (transportContext.extras == null) {
            selection += " and extras is null";
        } else {
            selection += " and extras = ?";
            args.add(Base64.encodeToString(transportContext.extras, Base64.DEFAULT));
        }
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, selection, args.toArray(new String[0]), null, null, null);
        return (Long) k(cursor, rows -> ((Cursor) rows).moveToNext() ? ((Cursor) rows).getLong(0) : null);
    }

    /** tryWithCursor: applies the function to the cursor, then closes it. */
    public static Object k(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** loadBatch: the context's events with their metadata, in one transaction. */
    public Iterable<h_2> V(k4.k_2 transportContext) {
        database.beginTransaction();
        try {
            Object events = new com.applovin.exoplayer2.a.m_2(0, this, transportContext).apply(database);
            database.setTransactionSuccessful();
            return (Iterable<h_2>) events;
        } finally {
            database.endTransaction();
        }
    }
}

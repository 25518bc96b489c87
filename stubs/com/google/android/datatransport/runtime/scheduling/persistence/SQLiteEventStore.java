// Stand-in for datatransport's SQLiteEventStore: the telemetry events kept in an SQLite database.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.Map;

public final class SQLiteEventStore {
    public interface Function {
        Object apply(Object input);
    }

    /** One name and value of an event. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Metadata && key.equals(((Metadata) o).key) && value.equals(((Metadata) o).value);
        }

        @Override
        public int hashCode() {
            return key.hashCode() * 31 + value.hashCode();
        }
    }

    private final SQLiteDatabase database;
    public final EventStoreConfig config;

    public SQLiteEventStore(SQLiteDatabase database, EventStoreConfig config) {
        this.database = database;
        this.config = config;
        database.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, inline BOOLEAN NOT NULL DEFAULT 1)");
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
    }

    /** Stores the event under its context (added when new), with its metadata. */
    public void persist(TransportContext transportContext, EventInternal event) {
        // Unlike the library, which returns the stored PersistedEvent or null when storage is at
        // its limit, this stub returns nothing, checks no limit and writes outside a transaction.
        Long contextId = getTransportContextId(database, transportContext);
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
        // Writes no payload_encoding, which the library sets, so that column stays NULL and inline
        // keeps its default 1.
        long eventId = database.insert("events", null, row);
        for (Map.Entry<String, String> metadata : event.metadata.entrySet()) {
            ContentValues value = new ContentValues();
            value.put("event_id", eventId);
            value.put("name", metadata.getKey());
            value.put("value", metadata.getValue());
            database.insert("event_metadata", null, value);
        }
    }

    /** The row id of the context, or null when it has none. */
    public static Long getTransportContextId(SQLiteDatabase database, TransportContext transportContext) {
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
        return (Long) tryWithCursor(cursor, rows -> ((Cursor) rows).moveToNext() ? ((Cursor) rows).getLong(0) : null);
    }

    /** Applies the function to the cursor, then closes it. */
    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The context's events with their metadata, in one transaction. */
    public Iterable<PersistedEvent> loadBatch(TransportContext transportContext) {
        database.beginTransaction();
        try {
            Object events = new com.applovin.exoplayer2.a.MergedPairCallbacks(0, this, transportContext).apply(database);
            database.setTransactionSuccessful();
            return (Iterable<PersistedEvent>) events;
        } finally {
            database.endTransaction();
        }
    }
}

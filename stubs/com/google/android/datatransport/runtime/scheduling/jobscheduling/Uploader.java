// Stand-in for datatransport's Uploader, whose critical section loads a batch of events from its store.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class Uploader {
    public final SQLiteEventStore eventStore;

    public Uploader(SQLiteEventStore eventStore) {
        this.eventStore = eventStore;
    }
}

// Stand-in for datatransport's DefaultScheduler: the event store it persists to and the work scheduler that
// uploads a context's events later.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class DefaultScheduler {
    public final WorkScheduler workScheduler;
    public final SQLiteEventStore eventStore;

    public DefaultScheduler(WorkScheduler workScheduler, SQLiteEventStore eventStore) {
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
    }
}

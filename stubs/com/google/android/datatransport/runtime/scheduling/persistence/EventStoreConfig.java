// Stand-in for datatransport's EventStoreConfig: how many events a batch loads at most.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class EventStoreConfig {
    private final int loadBatchSize;

    public EventStoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }

    public int getLoadBatchSize() {
        return loadBatchSize;
    }
}

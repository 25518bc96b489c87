// Stand-in for datatransport's SynchronizationGuard, whose critical section the app's merged lambdas implement.
package com.google.android.datatransport.runtime.synchronization;

/**
 * Lacks the library's runCriticalSection, so nothing here runs under a lock.
 */
public interface SynchronizationGuard {
    /** The work done under the store's lock. */
    interface CriticalSection {
        Object execute();
    }
}

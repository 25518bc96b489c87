// Stand-in for datatransport's SynchronizationGuard, whose critical section the app's merged lambdas implement.
package q4;

public interface b_2 {
    /** SynchronizationGuard.CriticalSection: the work done under the store's lock. */
    interface a_2 {
        Object c();
    }
}

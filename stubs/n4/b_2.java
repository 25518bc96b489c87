// Stand-in for datatransport's DefaultScheduler: the event store it persists to (d) and the work scheduler that
// uploads a context's events later (a).
package n4;

public final class b_2 {
    /** WorkScheduler; b = schedule(transportContext, attempt). */
    public interface WorkScheduler {
        void b(k4.k_2 transportContext, int attempt);
    }

    public final WorkScheduler a;
    public final p4.k_2 d;

    public b_2(WorkScheduler workScheduler, p4.k_2 eventStore) {
        a = workScheduler;
        d = eventStore;
    }
}

// Stand-in for datatransport's PersistedEvent: an event as the store keeps it, with its row id and context.
package p4;

public abstract class h_2 {
    /** The event. */
    public abstract k4.a_2 a();

    /** The event's row id. */
    public abstract long b();

    /** The event's transport context. */
    public abstract k4.k_2 c();
}

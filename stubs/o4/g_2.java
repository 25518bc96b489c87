// Stand-in for datatransport's Uploader, whose critical section loads a batch of events from its store.
package o4;

public final class g_2 {
    public final p4.k_2 c;

    public g_2(p4.k_2 eventStore) {
        c = eventStore;
    }
}

// Stand-in for datatransport's AutoValue_PersistedEvent.
package p4;

public final class b_2 extends h_2 {
    private final long id;
    private final k4.k_2 context;
    private final k4.a_2 event;

    public b_2(long id, k4.k_2 context, k4.a_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public k4.a_2 a() {
        return event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public k4.k_2 c() {
        return context;
    }
}

// Stand-in for datatransport's TransportContext: the backend, extras and priority that events are sent with.
package k4;

public final class k_2 {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public k_2(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}

// Stand-in for datatransport's TransportContext: the backend, extras and priority that events are sent with.
package com.google.android.datatransport.runtime;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public TransportContext(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}

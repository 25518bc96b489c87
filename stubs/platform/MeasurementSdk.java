// Plain stand-in for the measurement SDK, holding its client.
package platform;

public final class MeasurementSdk {
    public final Object client;

    public MeasurementSdk(Object client) {
        this.client = client;
    }
}

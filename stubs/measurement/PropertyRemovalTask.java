// Plain stand-in for the measurement client's user-property task.
package measurement;

public final class PropertyRemovalTask {
    public final MeasurementClient client;
    public final String value;

    public PropertyRemovalTask(MeasurementClient client, String value) {
        this.client = client;
        this.value = value;
    }
}

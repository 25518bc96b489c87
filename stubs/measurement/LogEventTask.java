// Plain stand-in for the measurement client's log-event task.
package measurement;

import android.os.Bundle;

public final class LogEventTask {
    public final MeasurementClient client;
    public final String origin;
    public final String name;
    public final Bundle params;

    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }
}

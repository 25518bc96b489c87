// Plain stand-in for the measurement service's client: it keeps the tasks it is given, in order.
package measurement;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementClient {
    public final List<Object> tasks = new ArrayList<>();

    public void enqueue(Object task) {
        tasks.add(task);
    }
}

// Stands for Play services measurement's frontend that applies consent settings: the last dispatch is kept.
package app.flow;

public class RetryController {
    public RetryTarget applied;
    public int priority;
    public long timestamp;
    public boolean force;

    public void prepareTarget(RetryTarget target) {
        target.prepared = true;
    }

    public static void dispatch(RetryController controller, RetryTarget target, int priority, long timestamp, boolean fromRetry, boolean force) {
        controller.applied = target;
        controller.priority = priority;
        controller.timestamp = timestamp;
        controller.force = force;
    }
}

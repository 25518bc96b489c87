// Stands for Play services measurement's consent settings that a RetryRunnable applies.
package app.flow;

public class RetryTarget {
    public boolean prepared;
}

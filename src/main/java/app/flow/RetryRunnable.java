/*
 * Captures one retry request. When run, it has the owner prepare the target, then calls
 * RetryController.dispatch with the saved retry count, delay and force flag.
 */
package app.flow;

public final class RetryRunnable implements Runnable {
    public final RetryController owner;
    public final RetryTarget target;
    public final int retryCount;
    public final long delayMillis;
    public final boolean force;

    public RetryRunnable(RetryController owner, RetryTarget target, int retryCount, long delayMillis, boolean force) {
        this.owner = owner;
        this.target = target;
        this.retryCount = retryCount;
        this.delayMillis = delayMillis;
        this.force = force;
    }

    @Override
    public final void run() {
        owner.prepareTarget(target);
        // The fifth argument is always false, whatever this runnable was built with.
        RetryController.dispatch(owner, target, retryCount, delayMillis, false, force);
    }
}

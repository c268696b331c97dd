/*
 * Wraps a Runnable as a DelayedTask3, passing it the delay and blocking flag; run() just
 * delegates.
 */
package renvolix;

public final class RunnableTask extends DelayedTask3 {
    public final Runnable runnable;

    public RunnableTask(long delayMillis, Runnable runnable, boolean isBlocking) {
        super(delayMillis, isBlocking);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Task[");
        // Combines the runnable's class name, its hex address, the delay and a label chosen by the
        // inherited repeat field.
        return LogUtils.appendClose(builder.append(runnable.getClass().getSimpleName())
                .append('@').append(kotlinx.coroutines.DebugStringsKt.getHexAddress(runnable))
                .append(", ").append(delayMillis)
                .append(", "), repeat ? "Blocking" : "Non-blocking", ']');
    }
}

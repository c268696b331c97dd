package renvolix;

/**
 * A request submitted to BillingRequester's shared executor (kind 4): it runs the pending request
 * task on the executor's thread.
 */
public final class SubmitRunnable implements Runnable {
    public final Runnable task;
    public final int kind;

    public SubmitRunnable(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}

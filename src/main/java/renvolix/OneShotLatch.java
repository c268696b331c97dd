package renvolix;

/**
 * A latch that is initially closed and can be opened by the {@link #open()} operation, after which it
 * cannot be closed again.
 */
public final class OneShotLatch{
    /**
     * Only open sets this under the monitor with notifyAll. Setting it directly wakes no waiters.
     */
    public boolean signaled;

    /** Waits for the latch to be open. */
    public synchronized void await() throws InterruptedException {
        // The loop guards against spurious wakeups. An interrupt throws out of this method and
        // leaves the latch closed.
        while (!signaled) {
            wait();
        }
    }

    /**
     * Waits for the latch to be open: if the latch is currently not open when this method is invoked, the calling
     * thread is disabled until the latch is opened.
     *
     * <p>If the current thread is interrupted while waiting to acquire the latch then it will continue to wait.
     * When the thread does return from this method its interrupt status will be set.
     */
    public synchronized void awaitUninterruptibly() {
        boolean interrupted = false;
        // The interrupt is only recorded here. Restoring it inside the loop would make the next
        // wait throw at once, so the loop would spin.
        while (!signaled) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Open the latch and notify all awaiting threads.
     *
     * @return false if the latch was already opened by a previous operation.
     */
    public synchronized boolean open() {
        // Only the first call changes state and wakes waiters.
        if (signaled) return false;
        signaled = true;
        notifyAll();
        return true;
    }
}

package renvolix;

import java.util.concurrent.CountDownLatch;

public final class TaskRunner implements Runnable {

    public final int mode;
    public final Runnable task;
    public final CountDownLatch latch;

    public TaskRunner(Runnable task, CountDownLatch latch, int mode) {
        this.mode = mode;
        this.task = task;
        this.latch = latch;
    }

    @Override
    public final void run() {
        // Both kinds (mode 0 and any other) run the task on the thread they were posted to and then
        // release the waiting caller, as ironSource's and CameraX's run-and-wait helpers do.
        task.run();
        latch.countDown();
    }
}

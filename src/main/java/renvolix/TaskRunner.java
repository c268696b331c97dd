package renvolix;

import androidx.camera.core.impl.utils.Threads;

import com.ironsource.environment.thread.IronSourceThreadManager;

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
        switch (this.mode) {
            case 0:
                IronSourceThreadManager.o(task, latch);
                break;
            default:
                Threads.a(task, latch);
                break;
        }
    }
}

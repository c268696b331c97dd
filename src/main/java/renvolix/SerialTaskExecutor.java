package renvolix;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SerialTaskExecutor implements CallbackTask.TaskListener
{
    private final ArrayDeque<CallbackTask> pending = new ArrayDeque<CallbackTask>();
    private CallbackTask current = null;
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
    private final ThreadPoolExecutor executor;

    public SerialTaskExecutor() {
        this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, this.workQueue);
    }

    private void startNext() {
        CallbackTask next = this.pending.poll();
        this.current = next;
        if (next != null) {
            next.executeOn(this.executor);
        }
    }

    @Override
    public void onTaskFinished(CallbackTask task) {
        this.current = null;
        this.startNext();
    }

    public void enqueue(CallbackTask task) {
        task.setListener(this);
        this.pending.add(task);
        if (this.current == null) {
            this.startNext();
        }
    }
}

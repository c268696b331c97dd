package renvolix;

import android.os.Process;

/**
 * Runs a wrapped task; kind is the role its creator gives it. Kind 0 (NamedThreadFactory3's
 * glide-active-resources thread) first lowers the thread to background priority; the others
 * (SerialExecutor's queued entry, EditTextHelper's posted task) only run the task, the wrapper
 * giving each submission its own identity.
 */
public final class RunnableTask2 implements Runnable {
    public final Runnable task;
    public final int kind;

    public RunnableTask2(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        }
        task.run();
    }
}

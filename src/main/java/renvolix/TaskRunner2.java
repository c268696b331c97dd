package renvolix;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * A Runnable whose kind picks the work it does on its target: 5 lays out a CircularLayout's
 * children, 16 completes a delayed task (a TaskHolder's StoryTask2) with null, 17 drains a
 * TaskRunner3's due tasks, 24 and 25 refresh the push token binding (ConfigHolder,
 * PushTokenManager), 26 picks a FallbackDns mode. Built without a kind it only carries a target
 * (a billing request, or the activity that a RegionListUpdater fills).
 */
public final class TaskRunner2 implements Runnable {
    public final int kind;
    public Object target;

    public TaskRunner2() {
        this.kind = -1;
    }

    public TaskRunner2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((CircularLayout) target).layoutCircle();
                return;
            case 16:
                ((StoryTask2) ((TaskHolder) target).payload).trySetResult(null);
                return;
            case 17: {
                TaskRunner3 runner = (TaskRunner3) target;
                while (true) {
                    NamedItem task;
                    synchronized (runner) {
                        task = runner.nextTask();
                    }
                    if (task == null) {
                        return;
                    }
                    boolean completedNormally = false;
                    try {
                        TaskRunner3.runTask(runner, task);
                        completedNormally = true;
                    } finally {
                        // A task that threw leaves this thread; another one takes over the queue.
                        if (!completedNormally) {
                            ((ThreadPoolExecutor) runner.executor.payload).execute(this);
                        }
                    }
                }
            }
            case 24:
                ConfigHolder.refreshTokenIfNeeded((ConfigHolder) target);
                return;
            case 25:
                PushTokenManager.refreshBinding((PushTokenManager) target);
                return;
            case 26:
                FallbackDns.pickRandomMode((FallbackDns) target);
                return;
            default:
                throw new UnsupportedOperationException("TaskRunner2 kind " + kind);
        }
    }
}

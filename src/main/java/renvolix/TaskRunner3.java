/*
 * Runs named tasks that belong to TaskQueue2 queues on threads of the ThreadPoolExecutor held in
 * the adapter. An idle queue with pending tasks sits in readyQueues; nextTask moves it to
 * busyQueues when its head task is taken, and finishTask moves it back if tasks remain. The
 * runner's monitor guards this state. runTask takes the monitor only around finishTask, so compute
 * runs unlocked, and scheduleQueue and nextTask use wait or notify, so callers must hold it. When
 * nothing is due, one caller becomes the waiting thread, flagged by running, and sleeps until the
 * earliest deadline.
 */
package renvolix;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class TaskRunner3 {

    public final MultiRoleAdapter executor;
    public final TaskRunner2 queueRunnable;
    public int nextQueueId;
    public final ArrayList busyQueues;
    public final ArrayList readyQueues;
    public long idleAtNanos;
    public boolean running;
    public static final TaskRunner3 INSTANCE = new TaskRunner3(
        new MultiRoleAdapter(new NamedThreadFactory6(1,
            StringUtils3.concat(" TaskRunner", EmptyArrays.NAME_SUFFIX), true)));

    public static final Logger LOGGER;

    static {
        Logger log = Logger.getLogger(TaskRunner3.class.getName());
        LOGGER = log;
    }

    public TaskRunner3(MultiRoleAdapter executorService) {
        this.executor = executorService;
        this.nextQueueId = 10000;
        this.busyQueues = new ArrayList();
        this.readyQueues = new ArrayList();
        // The same Runnable instance is handed to the executor each time more work needs a thread.
        this.queueRunnable = new TaskRunner2(this, 17);
    }

    // Runs the task on the current thread under its own name, then reports the result back.
    public static final void runTask(TaskRunner3 runner, NamedItem namedTask) {
        byte[] data = EmptyArrays.EMPTY_BYTES;
        Thread currentThread = Thread.currentThread();
        String oldName = currentThread.getName();
        currentThread.setName(namedTask.name);

        long newDelay;
        try {
            newDelay = namedTask.compute();
        } catch (Throwable th) {
            synchronized (runner) {
                // A throwing task finishes with -1, so its queue is released and the task is not
                // rescheduled. The throwable is then rethrown after the thread name is restored.
                runner.finishTask(namedTask, -1L);
            }
            currentThread.setName(oldName);
            throw th;
        }

        synchronized (runner) {
            runner.finishTask(namedTask, newDelay);
        }
        currentThread.setName(oldName);
    }

    public final void finishTask(NamedItem task, long delayNanos) {
        byte[] data = EmptyArrays.EMPTY_BYTES;
        TaskQueue2 taskQueue = task.listener;
        if (taskQueue.current != task) {
            ThrowHelper3.throwIllegalState("Check failed.");
            return;
        }

        // A queue flagged interrupted while its task ran does not get that task rescheduled, and
        // the flag is reset for the next task.
        boolean cancelActiveTask = taskQueue.interrupted;
        taskQueue.interrupted = false;
        taskQueue.current = null;
        this.busyQueues.remove(taskQueue);
        // A delay of -1 means the task is not rescheduled.
        if (delayNanos != -1L && !cancelActiveTask && !taskQueue.shutdown) {
            taskQueue.finish(task, delayNanos, true);
        }

        // The queue left readyQueues when its task started, so adding it back here cannot create a
        // duplicate.
        if (!taskQueue.tasks.isEmpty()) {
            this.readyQueues.add(taskQueue);
            return;
        }
    }

    public final void scheduleQueue(TaskQueue2 queue) {
        byte[] data = EmptyArrays.EMPTY_BYTES;

        // A queue with a running task is left alone; finishTask puts it back once that task ends.
        if (queue.current == null) {
            if (!queue.tasks.isEmpty()) {
                ArrayList arrayList = this.readyQueues;
                if (!arrayList.contains(queue)) {
                    arrayList.add(queue);
                }
            } else {
                this.readyQueues.remove(queue);
            }
        }

        // notify() requires the caller to hold this runner's monitor. A waiting thread wakes to
        // recompute its deadline; otherwise queueRunnable is handed to the executor.
        if (this.running) {
            notify();
        } else {
            TaskRunner2 taskRunner2 = this.queueRunnable;
            ((ThreadPoolExecutor) this.executor.payload).execute(taskRunner2);
        }
    }

    // Returns the next due task, waiting for the earliest scheduled one when none is due yet.
    public final NamedItem nextTask() {
        byte[] data = EmptyArrays.EMPTY_BYTES;
        ArrayList arrayList;

        while (true) {
            arrayList = this.readyQueues;
            if (arrayList.isEmpty()) {
                return null;
            }

            long nanoTime = System.nanoTime();
            long minDelay = Long.MAX_VALUE;
            NamedItem candidate = null;
            boolean standbyQueueAvailable = false;

            // Only the head task of each ready queue is checked. The scan stops at the second due
            // task, since one more is enough to start another thread.
            for (Object taskQueue : arrayList) {
                ArrayList arrayList2 = ((TaskQueue2) taskQueue).tasks;
                NamedItem item = (NamedItem) arrayList2.get(0);

                long minFinalSafeoutTime = Math.max(0L, item.timestamp - nanoTime);
                if (minFinalSafeoutTime > 0L) {
                    minDelay = Math.min(minFinalSafeoutTime, minDelay);
                } else {
                    if (candidate != null) {
                        standbyQueueAvailable = true;
                        break;
                    }
                    candidate = item;
                }
            }

            ArrayList arrayList3 = this.busyQueues;
            if (candidate != null) {
                byte[] data2 = EmptyArrays.EMPTY_BYTES;
                // The task's timestamp is set to -1 and it leaves its queue, and the queue moves
                // from ready to busy with this task as current.
                candidate.timestamp = -1L;
                TaskQueue2 listener = candidate.listener;
                listener.tasks.remove(candidate);
                arrayList.remove(listener);
                listener.current = candidate;
                arrayList3.add(listener);
                // Start another worker if more work is ready.
                if (standbyQueueAvailable || !this.running && !arrayList.isEmpty()) {
                    TaskRunner2 taskRunner2 = this.queueRunnable;
                    ((ThreadPoolExecutor) this.executor.payload).execute(taskRunner2);
                }
                return candidate;
            }

            if (this.running) {
                // Another thread is already waiting, and it is woken only if the new earliest
                // deadline comes before its wake-up time. For example, a task due in 1 ms wakes a
                // thread sleeping until 5 ms from now.
                if (minDelay < this.idleAtNanos - nanoTime) {
                    notify();
                }
                return null;
            }

            this.running = true;
            this.idleAtNanos = nanoTime + minDelay;

            try {
                // The delay is split into milliseconds and leftover nanoseconds for wait;
                // 2,500,000 ns becomes 2 ms plus 500,000 ns.
                long millis = minDelay / 1000000L;
                long nanos = minDelay - (1000000L * millis);

                if (millis > 0L || minDelay > 0L) {
                    wait(millis, (int) nanos);
                }
            } catch (InterruptedException e) {
                // On interrupt, every busy queue and then every ready queue is told to cancel. The
                // walk goes backwards so that removing emptied ready queues does not skip entries.
                int busyIdx = arrayList3.size() - 1;
                if (busyIdx >= 0) {
                    int i = busyIdx;
                    while (true) {
                        TaskQueue2 taskQueue = (TaskQueue2) arrayList3.get(i);
                        taskQueue.cancelAll();

                        if (i - 1 < 0) break;
                        i--;
                    }
                }

                int readyIdx = arrayList.size() - 1;
                if (readyIdx >= 0) {
                    int i = readyIdx;
                    while (true) {
                        TaskQueue2 taskQueue = (TaskQueue2) arrayList.get(i);
                        taskQueue.cancelAll();
                        if (taskQueue.tasks.isEmpty()) {
                            arrayList.remove(i);
                        }

                        if (i - 1 < 0) break;
                        i--;
                    }
                }
            } finally {
                this.running = false;
            }
        }
    }

    public final TaskQueue2 newQueue() {
        int id;
        synchronized (this) {
            // The counter is read and bumped under the lock, so concurrent callers never share an
            // id; the first queue gets 10000, the next 10001.
            id = this.nextQueueId;
            this.nextQueueId = id + 1;
        }
        return new TaskQueue2(this, StringUtils3.concatNumber(id, "Q"));
    }
}

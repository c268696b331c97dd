/*
 * Puts submitted tasks on one queue and submits the single shared runner to the delegate only when
 * runState is 1 or 2; in states 3 and 4 a task is only queued. runState is written here only while
 * holding the queue's lock.
 */
package renvolix;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SerialExecutor implements Executor {
    public static final Logger LOG = Logger.getLogger(SerialExecutor.class.getName());
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public int runState = 1;
    public long queueSequence = 0;
    public final TaskRunnable10 runner = new TaskRunnable10(this);

    public SerialExecutor(Executor executor) {
        this.delegate = Preconditions.checkNotNull(executor);
    }

    @Override
    public final void execute(Runnable runnable) {
        long j;
        RunnableTask2 projectableTask;
        Preconditions.checkNotNull(runnable);
        synchronized (this.queue) {
            int i = this.runState;
            if (i != 4) {
                if (i != 3) {
                    j = this.queueSequence;
                    // Wrapping gives one object that can be found and removed again if submitting
                    // the runner fails.
                    projectableTask = new RunnableTask2(runnable, 2);
                    this.queue.add(projectableTask);
                    this.runState = 2;
                } else {
                    this.queue.add(runnable);
                    return;
                }
            } else {
                this.queue.add(runnable);
                return;
            }
        }
        long j2 = j;
        boolean z = false;
        try {
            this.delegate.execute(this.runner);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                int i2 = this.runState;
                if ((i2 == 1 || i2 == 2) && this.queue.removeLastOccurrence(projectableTask)) {
                    z = true;
                }
                if (!(e instanceof RejectedExecutionException) || z) {
                    throw e;
                }
                return;
            }
        }
        // State 2 becomes 3 only if queueSequence still equals the value read at enqueue time,
        // rechecked under the lock.
        if (this.runState == 2) {
            synchronized (this.queue) {
                if (this.queueSequence == j2 && this.runState == 2) {
                    this.runState = 3;
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}

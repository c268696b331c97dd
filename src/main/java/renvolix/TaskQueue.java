/*
 * Keeps one process-wide queue of BaseTask objects that are shown one at a time on a MainActivity.
 * In mode 2, tasks are stored by id in a SparseArray plus an order list of ids, and showAt picks a
 * task by position. In any other mode, tasks wait in a FIFO ArrayDeque and showAt takes the head.
 * Tasks are accepted only while an activity is set. Running past the last task calls reset, which
 * removes the lifecycle observer and clears all state.
 */
package renvolix;

import kotlin.Lazy;
import android.util.SparseArray;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.Lifecycle;

import com.garrilia.story.MainActivity;
import com.garrilia.story.helper.task.BaseTask;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class TaskQueue {
    public static final Object LOCK;
    public final ArrayDeque<BaseTask> pendingQueue = new ArrayDeque<>();
    public final SparseArray<BaseTask> tasks = new SparseArray<>();
    public final ArrayList<Integer> order = new ArrayList<>();
    public int currentIndex = -1;
    public int mode = 2;
    public QueueLifecycleObserver lifecycleObserver;
    public MainActivity activity;
    public BaseTask current;
    public ObservableInt pageIndex;
    public boolean attached;
    public boolean active = true;

    static {
        LockSupplier provider = new LockSupplier(0);
        // Uses a synchronized Lazy, so concurrent first calls to get all share the single value
        // built from LockSupplier.
        LOCK = Lazies.lazy(LazyMode.SYNCHRONIZED, provider);
    }

    /**
     * The process-wide queue, made on first use.
     */
    public static TaskQueue get() {
        return (TaskQueue) ((Lazy) LOCK).getValue();
    }

    public final void enqueue(BaseTask task) {
        if (this.activity != null) {
            if (this.mode != 2) {
                this.pendingQueue.add(task);
                return;
            }
            int id = task.id;
            Integer key = id;
            // order.contains is a linear scan; a repeated id keeps the first task and drops the
            // new one.
            if (!this.order.contains(key)) {
                this.tasks.put(id, task);
                this.order.add(Integer.valueOf(id));
            }
        }
    }

    public final void reset() {
        Lifecycle lifecycle;
        MainActivity mainActivity = this.activity;
        if (!(mainActivity == null || (lifecycle = mainActivity.getLifecycle()) == null)) {
            QueueLifecycleObserver observer = this.lifecycleObserver;
            if (observer == null) {
                // Throws when an activity with a lifecycle is set but lifecycleObserver was never
                // assigned.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("lifecycleObserver");
                throw null;
            }
            lifecycle.removeObserver(observer);
        }
        this.activity = null;
        this.tasks.clear();
        this.pendingQueue.clear();
        this.order.clear();
        this.pageIndex = null;
        // After reset, currentIndex is 0, whereas a new queue starts at -1.
        this.currentIndex = 0;
        this.current = null;
        this.attached = false;
    }

    public final void showAt(int index) {
        MainActivity mainActivity = this.activity;
        if (mainActivity != null) {
            this.currentIndex = index;
            if (this.mode == 2) {
                // For example, with three ids in order, showAt(3) resets the queue instead of
                // showing a task.
                if (index >= this.order.size()) {
                    reset();
                    return;
                }
                int intValue = this.order.get(this.currentIndex).intValue();
                this.current = this.tasks.get(intValue);
                BaseTask task = this.current;
                // If the id has no stored task, current stays null and nothing is shown.
                if (task != null) {
                    task.show(mainActivity);
                    return;
                }
                return;
            }
            // peek is used first, so an empty queue resets without polling.
            BaseTask poll = this.pendingQueue.peek();
            if (poll == null) {
                reset();
            } else {
                BaseTask poll2 = this.pendingQueue.poll();
                this.current = poll2;
                poll2.show(mainActivity);
            }
        }
    }
}

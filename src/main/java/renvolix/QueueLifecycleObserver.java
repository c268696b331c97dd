package renvolix;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the activity that a TaskQueue shows its tasks on, and resets the queue (which drops the
 * activity and removes this observer) once that activity is destroyed.
 */
public final class QueueLifecycleObserver implements LifecycleEventObserver {
    public final TaskQueue queue;

    public QueueLifecycleObserver(TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            queue.reset();
        }
    }
}

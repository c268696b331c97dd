package renvolix;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the activity that the start-up task queue is bound to: when that activity is destroyed,
 * the queue lets go of it and of its tasks, so the process-wide queue keeps no dead screen.
 */
public final class QueueLifecycleObserver implements LifecycleEventObserver {
    public final TaskQueue queue;
    public final int kind;

    public QueueLifecycleObserver(TaskQueue queue, int kind) {
        this.queue = queue;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // A newer screen may have taken the queue over already; only its own activity resets it.
        if (event == Lifecycle.Event.ON_DESTROY && queue.activity == source) {
            queue.reset();
        }
    }
}

/*
 * Deferred task with a kind selector and four untyped slots whose meaning depends on the kind.
 * Kind 0 runs a callback on a zoomable list only while the fragment's view lifecycle is still the
 * captured one; kind 1 settles a task holder from a continuation or cancels it. Other kinds do
 * nothing.
 */
package renvolix;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.widget.ZoomRecyclerView;

import java.util.Map;
import java.util.concurrent.CancellationException;

public final class TaskRunnable8 implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public TaskRunnable8(ZoomRecyclerView zoomRecyclerView, MediaSelectionFragment mediaSelectionFragment, Lifecycle lifecycle, ParamFunction paramFunction, ZoomRecyclerView zoomRecyclerView2) {
        this.kind = 0;
        this.arg1 = mediaSelectionFragment;
        this.arg2 = lifecycle;
        this.arg3 = paramFunction;
        this.arg4 = zoomRecyclerView2;
    }

    /**
     * Puts owner in the last slot, which kind 1 passes to the continuation as the task.
     */
    public TaskRunnable8(int kind, Object owner, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = owner;
    }

    public TaskRunnable8(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                // The lifecycle is compared by identity, so the callback is skipped if the lookup
                // now yields a different lifecycle or none.
                if (FragmentExtensionsKt.getViewLifecycleOrNull((MediaSelectionFragment) this.arg1) == ((Lifecycle) this.arg2)) {
                    ((ParamFunction) this.arg3).invoke((ZoomRecyclerView) this.arg4);
                }
                return;
            case 1: {
                TaskHolder taskHolder = (TaskHolder) this.arg2;
                MultiCallback multiCallback = (MultiCallback) this.arg1;
                // With a token whose target reports true, the holder is cancelled without running
                // the continuation; a null token skips that check.
                if (multiCallback != null && ((bolts.a) multiCallback.target).s()) {
                    taskHolder.cancelTask();
                } else {
                    try {
                        taskHolder.setResult(((TaskContinuation) this.arg3).onContinue((StoryTask2) this.arg4));
                    } catch (CancellationException e) {
                        taskHolder.cancelTask();
                    } catch (Exception e) {
                        taskHolder.setException(e);
                    }
                }
                return;
            }
        }
    }
}

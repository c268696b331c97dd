/*
 * Keeps a list of draft-edit holders and notifies them on the main thread. Registration skips
 * holders already present and removal skips absent ones, and the base-class register and
 * unregister calls are routed through the same guards. Each notification checks the current
 * looper, loops over the observers right away on the main thread, and otherwise posts a
 * DraftEditTask with code 1 for a change or 0 for an update.
 */
package renvolix;

import android.database.Observable;
import android.os.Looper;

import com.veltatix.myvideo.activity.DraftEditActivity;

import java.util.ArrayList;

public final class DraftObservable extends Observable {

    /**
     * This and the next three accessors return the same underlying observer list, not a copy.
     */
    public static ArrayList observersOf(DraftObservable observable) {
        return observable.mObservers;
    }

    public static ArrayList getObservers(DraftObservable observable) {
        return observable.mObservers;
    }

    public static ArrayList observerList(DraftObservable observable) {
        return observable.mObservers;
    }

    public static ArrayList registeredObservers(DraftObservable observable) {
        return observable.mObservers;
    }

    public final void addObserver(DraftEditHolder draftEditHolder) {
        // The base Observable throws IllegalStateException on a duplicate registration, so
        // duplicates are filtered out first.
        if (!this.mObservers.contains(draftEditHolder)) {
            super.registerObserver(draftEditHolder);
        }
    }

    public final void notifyObserversChanged() {
        // Off the main thread, this call is handed to ThreadUtils.runOnUiThread with code 1. On the
        // main thread, the loop runs directly.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Iterates from the end of the list.
            for (int i = this.mObservers.size() - 1; i >= 0; i--) {
                // Observers have no reaction to change events.
                ((DraftEditHolder) this.mObservers.get(i)).getClass();
            }
        } else {
            com.veltatix.base.utils.ThreadUtils.runOnUiThread(new DraftEditTask(this, 1));
        }
    }

    public final void notifyObserversUpdated() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            for (int i = this.mObservers.size() - 1; i >= 0; i--) {
                DraftEditActivity activity = ((DraftEditHolder) this.mObservers.get(i)).activity;
                // An update hides the loading indicator and then, if a seek is pending (-1 means
                // none), seeks the video fragment to that time.
                activity.setLoadingVisible(false);
                long seekTime = activity.pendingSeekTime;
                if (seekTime != -1) {
                    activity.videoFragment.seekTo(0, seekTime);
                }
            }
        } else {
            // Code 0 marks the update path, against code 1 for the change path.
            com.veltatix.base.utils.ThreadUtils.runOnUiThread(new DraftEditTask(this, 0));
        }
    }

    public final void removeObserver(DraftEditHolder draftEditHolder) {
        // The base Observable throws IllegalStateException when removing an unregistered observer,
        // so absent holders are skipped.
        if (this.mObservers.contains(draftEditHolder)) {
            super.unregisterObserver(draftEditHolder);
        }
    }

    @Override
    public final void registerObserver(Object observer) {
        // A registration that is not a DraftEditHolder fails here with ClassCastException.
        addObserver((DraftEditHolder) observer);
    }

    @Override
    public final void unregisterObserver(Object observer) {
        removeObserver((DraftEditHolder) observer);
    }
}

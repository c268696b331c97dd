package renvolix;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches a fragment's view lifecycle for a ViewBindingDelegate and drops the cached binding once
 * that view is destroyed, so the next access binds the new view.
 */
public final class BindingLifecycleObserver implements LifecycleEventObserver {
    public final ViewBindingDelegate delegate;
    public final int mode;

    public BindingLifecycleObserver(ViewBindingDelegate delegate, int mode) {
        this.delegate = delegate;
        this.mode = mode;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        owner.getLifecycle().removeObserver(this);
        // Cleared after the current callbacks, so onDestroyView code may still read the binding.
        new Handler(Looper.getMainLooper()).post(() -> delegate.binding = null);
    }
}

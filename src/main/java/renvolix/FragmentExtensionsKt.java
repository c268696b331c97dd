/*
 * Fragment and activity helpers: a lazily created view model holder, a lookup of a fragment's live
 * view lifecycle, and a delayed post that runs only while that same view lifecycle is current.
 */
package renvolix;

import kotlin.Lazy;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public abstract class FragmentExtensionsKt {
    public static final Lazy lazyViewModel(AppCompatActivity appCompatActivity, ParamFunction factory) {
        LazyViewModelInitializer initializer = new LazyViewModelInitializer(26, appCompatActivity, factory);
        return Lazies.create(LazyMode.NONE, initializer);
    }

    public static final Lifecycle getViewLifecycleOrNull(Fragment fragment) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) fragment.getViewLifecycleOwnerLiveData().getValue();
        Lifecycle lifecycle = lifecycleOwner != null ? lifecycleOwner.getLifecycle() : null;
        // Any state at least INITIALIZED passes, so null comes back only when there is no view
        // owner or the lifecycle is DESTROYED.
        if (lifecycle == null || !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            return null;
        }
        return lifecycle;
    }

    public static final void postWhenResumed(Fragment fragment, View view, long delayMillis, ZeroArgFunction zeroArgFunction) {
        Lifecycle viewLifecycleOrNull = getViewLifecycleOrNull(fragment);
        // Nothing is posted when the view lifecycle is missing or destroyed, or when the view is
        // null.
        if (viewLifecycleOrNull != null && view != null) {
            // The merged SwitchRunnable's kind 10 did this; it waits for its other kinds' SDK classes.
            // The function runs only if the fragment's view lifecycle is still the one captured here.
            view.postDelayed(() -> {
                // The check compares identity, because a destroyed or recreated fragment view
                // yields null or a different Lifecycle object.
                if (getViewLifecycleOrNull(fragment) == viewLifecycleOrNull) {
                    zeroArgFunction.invoke();
                }
            }, delayMillis);
        }
    }
}

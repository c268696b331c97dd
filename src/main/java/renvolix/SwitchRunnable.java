package renvolix;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.garrilia.story.share.VideoShareFragment;

// Runs one of several deferred calls, chosen by mode, with up to three captured values.
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run(): 9 and 10 are the app's own; any other value does nothing (the
     * other modes stand in SdkSwitchRunnable and SwitchRunnableLeftOut).
     */
    public final int mode;
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;

    /**
     * Mode is the third parameter, not the first. The receiver and args must match the casts for
     * their mode, or run() throws ClassCastException.
     */
    public SwitchRunnable(Object receiver, Object arg1, int mode, Object arg2) {
        this.mode = mode;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object receiver = this.receiver;

        // Every branch returns right after its call, so exactly one target runs each time run() is
        // called.
        switch (mode) {
            // Moves the pager to its second page (index 1), with animation, only while
            // isPageActive holds for this view, owner and fragment. Otherwise nothing happens.
            case 9: {
                VideoShareFragment videoShareFragment = (VideoShareFragment) receiver;
                LifecycleOwner owner = (LifecycleOwner) arg1;
                View view = (View) arg2;
                if (VideoShareFragment.Companion.isPageActive(view, owner, videoShareFragment)) {
                    videoShareFragment.getBinding().viewPager.setCurrentItem(1, true);
                    return;
                }
                return;
            }

            case 10: {
                Fragment fragment = (Fragment) receiver;
                Lifecycle before = (Lifecycle) arg1;
                ZeroArgFunction zeroArgFunction = (ZeroArgFunction) arg2;
                // The lifecycles are compared by reference, so the function runs only if the
                // fragment's view lifecycle is still the instance captured earlier.
                if (FragmentExtensionsKt.getViewLifecycleOrNull(fragment) == before) {
                    zeroArgFunction.invoke();
                    return;
                }
                return;
            }

            // The ad SDKs' and camera's own modes (0 to 7, 11 to 29) stand in SdkSwitchRunnable, with
            // those SDKs' pieces, and mode 8 in SwitchRunnableLeftOut; the app starts none of them, so
            // any other mode does nothing.
            default:
                return;
        }
    }
}

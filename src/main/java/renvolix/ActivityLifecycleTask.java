package renvolix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The activity lifecycle callbacks that the application registers over its DraftObserverHolder at
 * start. No callback's work is told by the program, so each does nothing.
 */
public final class ActivityLifecycleTask implements Application.ActivityLifecycleCallbacks {
    public final DraftObserverHolder holder;
    public final int kind;

    public ActivityLifecycleTask(DraftObserverHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

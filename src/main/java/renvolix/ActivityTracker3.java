package renvolix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityTracker3 implements Application.ActivityLifecycleCallbacks {
    public static volatile ActivityTracker3 instance;

    public boolean registered;

    static {
        AdUtils.combinePaths("", "");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        BillingStateStore store = BillingStateStore.getInstance(activity.getBaseContext());
        if (!store.initialized) {
            store.initialized = true;
        }

    }

    public final void onActivityDestroyed(Activity activity) {
    }

    public final void onActivityPaused(Activity activity) {
    }

    public final void onActivityResumed(Activity activity) {
        BillingStateStore store = BillingStateStore.getInstance(activity.getBaseContext());
        if (!store.initialized) {
            store.initialized = true;
        }

    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public final void onActivityStarted(Activity activity) {
        BillingStateStore store = BillingStateStore.getInstance(activity.getBaseContext());
        if (!store.initialized) {
            store.initialized = true;
        }

    }

    public final void onActivityStopped(Activity activity) {
    }
}

package renvolix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity lifecycle callbacks of the app. Kind 1 keeps ActivityTracker2 up to date: the
 * activity last started or resumed, the count of started activities, and the tasks that waited
 * for an activity, which run when one starts. SdkContext constructs kind 2 with itself as owner:
 * it keeps SdkContext's current activity (setActivity on create and resume), the one that the
 * mediation's full-screen ads show on.
 */
public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    public final Object owner;

    public ActivityWatcher(int kind) {
        this(null, kind);
    }

    public ActivityWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (kind == 2) {
            ((SdkContext) owner).setActivity(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (kind != 1) {
            return;
        }
        ActivityTracker2.activityRef = new WeakReference(activity);
        ActivityTracker2.counter.incrementAndGet();
        ArrayList waiting;
        synchronized (ActivityTracker2.items) {
            waiting = new ArrayList(ActivityTracker2.items);
            ActivityTracker2.items.clear();
        }
        for (Object task : waiting) {
            if (task instanceof Runnable) {
                ((Runnable) task).run();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (kind == 1) {
            ActivityTracker2.activityRef = new WeakReference(activity);
        } else if (kind == 2) {
            ((SdkContext) owner).setActivity(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (kind != 1) {
            return;
        }
        ActivityTracker2.counter.decrementAndGet();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (kind == 1 && ActivityTracker2.activityRef.get() == activity) {
            ActivityTracker2.activityRef = new WeakReference(null);
        }
    }
}

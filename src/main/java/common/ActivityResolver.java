package common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Finds the activity that a network's full-screen ad can show on: the context itself when it is a
 * live activity, else the activity that was resumed last. The first resolver of the process starts
 * following the application's activities.
 */
public final class ActivityResolver {

    private static WeakReference<Activity> resumed = new WeakReference<>(null);
    private static boolean tracking;

    private final Context context;

    private ActivityResolver(Context context) {
        this.context = context;
    }

    public static ActivityResolver get(Context context) {
        startTracking(context);
        return new ActivityResolver(context);
    }

    public Activity getActivity() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            return (Activity) context;
        }
        Activity activity = resumed.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }

    private static synchronized void startTracking(Context context) {
        if (tracking || context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (!(app instanceof Application)) {
            return;
        }
        tracking = true;
        if (context instanceof Activity) {
            resumed = new WeakReference<>((Activity) context);
        }
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed = new WeakReference<>(activity);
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
                if (resumed.get() == activity) {
                    resumed = new WeakReference<>(null);
                }
            }
        });
    }
}

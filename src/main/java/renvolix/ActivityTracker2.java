package renvolix;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ActivityTracker2 {
    public static WeakReference activityRef;
    public static final AtomicInteger counter;
    public static boolean initialized;
    public static final ArrayList items;

    static {
        // Starts as an empty reference, so get returns null until an activity is stored.
        ActivityTracker2.activityRef = new WeakReference(null);
        counter = new AtomicInteger(0);
        items = new ArrayList();
    }

    /** Registers the activity watcher (kind 1) with the application, at most once per process. */
    public static void register(Application application) {
        synchronized (ActivityTracker2.class) {
            if (!initialized) {
                initialized = true;
                application.registerActivityLifecycleCallbacks(new ActivityWatcher(1));
            }
        }
    }

    /** The activity last started or resumed and not yet destroyed, or null. */
    public static Activity getCurrentActivity() {
        return (Activity) activityRef.get();
    }
}

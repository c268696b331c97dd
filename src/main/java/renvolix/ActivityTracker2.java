package renvolix;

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
}

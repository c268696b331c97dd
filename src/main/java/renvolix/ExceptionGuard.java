package renvolix;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Shields callers from failures of optional helpers: an object (or class) whose work threw is
 * listed in crashingObjects, and its guarded methods do nothing from then on. The list holds its
 * objects weakly, so it keeps none of them alive.
 */
public final class ExceptionGuard {
    public static final Set<Object> crashingObjects = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    private ExceptionGuard() {
    }

    /** Lists the object as crashing and logs the throwable instead of letting it reach the caller. */
    public static void handleThrowable(Object o, Throwable e) {
        if (o == null) {
            return;
        }
        crashingObjects.add(o);
        Log.w("ExceptionGuard", "Disabled after a failure: " + o.getClass().getName(), e);
    }
}

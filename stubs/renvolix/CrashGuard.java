// Stand-in for the Facebook SDK's crash shield (not served here): the objects and classes whose code threw are
// kept, so that their guarded code is skipped from then on, as the SDK's merged pieces in the app check it.
package renvolix;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashGuard {
    /** What threw: handler objects and classes, under both names the app's pieces read. */
    public static final Set<Object> crashingObjects = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));
    public static final Set<Object> crashedClasses = crashingObjects;

    public static void handleThrowable(Object source, Throwable throwable) {
        if (source != null) {
            crashingObjects.add(source);
        }
    }
}

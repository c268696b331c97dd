/*
 * Warning logger under the LOTTIE tag that logs each distinct message text at most once,
 * remembering what it has logged in a static set held by SessionRegistry2.
 */
package renvolix;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLog {
    public static final SessionRegistry2 registry = new SessionRegistry2();

    public static void ensureRegistry() {
        registry.getClass();
    }

    // Each message is logged only once.
    public static void warning(String message) {
        registry.getClass();
        HashSet hashSet = SessionRegistry2.values;
        if (!hashSet.contains(message)) {
            Log.w("LOTTIE", message, null);
            hashSet.add(message);
        }
    }

    /**
     * Same once-only rule, so a repeated message's throwable is dropped as well.
     */
    public static void warning(String message, Throwable throwable) {
        registry.getClass();
        HashSet hashSet = SessionRegistry2.values;
        if (!hashSet.contains(message)) {
            Log.w("LOTTIE", message, throwable);
            hashSet.add(message);
        }
    }
}

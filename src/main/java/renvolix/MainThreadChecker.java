package renvolix;

import android.os.Looper;

/**
 * Guards the calls that may only run on the main thread.
 */
public final class MainThreadChecker {
    private MainThreadChecker() {
    }

    /** Throws IllegalStateException when called from any thread but the main one. */
    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}

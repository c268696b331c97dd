package renvolix;

import android.app.Activity;
import android.content.Context;

/**
 * Whether a context can still be used for UI work: it is there and, when it is an activity, that
 * activity is neither finishing nor destroyed.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}

package renvolix;

import android.content.Context;

import java.io.File;

/**
 * The checks that the event uploader makes before it keeps or sends events: whether a stored
 * event is too old, and whether its shared preferences file has grown past a size limit.
 */
public final class ExpiryChecker {
    private ExpiryChecker() {
    }

    /** True when more than threshold ms lie between the event's time and now. */
    public static boolean isExpired(long timestamp, long currentTime, long threshold) {
        return currentTime - timestamp > threshold;
    }

    /** True when the named shared preferences file is larger than limit bytes. */
    public static boolean isStorageFull(Context context, String prefsName, long limit) {
        if (context == null) {
            return false;
        }
        File file = new File(new File(context.getApplicationInfo().dataDir, "shared_prefs"), prefsName + ".xml");
        return file.exists() && file.length() > limit;
    }
}

package renvolix;

import android.graphics.Bitmap;

/**
 * The web ad's close icon, decoded once and shared by every ad page that shows it.
 */
public final class CloseIconCache {
    public static volatile Bitmap bitmap;

    private CloseIconCache() {
    }
}

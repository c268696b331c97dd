package renvolix;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The application context that the start hands over for the database and resource helpers, and
 * the thumbnail scaling of the editor's line view.
 */
public final class CookieBuilder {
    public static Context context;

    /** The bitmap scaled to exactly width by height, or null when there is none. */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        if (source == null || width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}

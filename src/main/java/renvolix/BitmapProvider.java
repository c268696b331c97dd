/*
 * Declares a source of a Bitmap and an empty nested Marker interface.
 */
package renvolix;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap getBitmap();

    public interface Marker {
    }
}

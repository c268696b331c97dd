/*
 * Passes the size to BitmapTarget and ignores every bitmap it is handed.
 */
package renvolix;

import android.graphics.Bitmap;

public final class NoOpBitmapTarget extends BitmapTarget {
    public NoOpBitmapTarget(int size) {
        super(size);
    }

    @Override
    public void handleBitmap(Bitmap bitmap) {
    }
}

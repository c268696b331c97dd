package renvolix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.util.concurrent.locks.Lock;

/**
 * Drawing helpers shared by the bitmap transformations.
 */
public final class BitmapTransforms {
    public static final Paint DEFAULT_PAINT = new Paint(TransformationUtils.PAINT_FLAGS);

    private BitmapTransforms() {
    }

    /**
     * Draws source into result through matrix, under Glide's bitmap drawing lock.
     */
    public static void applyMatrix(Bitmap source, Bitmap result, Matrix matrix) {
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(source, matrix, DEFAULT_PAINT);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
    }
}

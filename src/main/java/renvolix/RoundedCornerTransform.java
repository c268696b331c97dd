/*
 * Glide bitmap transformation that redraws a bitmap with all four corners rounded by a fixed pixel
 * radius. updateDigest, equals and hashCode depend on the radius alone. Transforms with equal
 * radii therefore share cache entries, while different radii get distinct keys. transform draws
 * the source through a shader onto a pooled bitmap of the source's own size.
 */
package renvolix;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class RoundedCornerTransform extends BitmapTransformation {
    /**
     * Fixed prefix for the cache-key digest, encoded with CacheKey3.CHARSET.
     */
    public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(CacheKey3.CHARSET);
    public final int roundingRadius;

    /**
     * The radius is stored as given, whatever the outcome of the i > 0 check passed to
     * AppUtils7.logWarning.
     */
    public RoundedCornerTransform(int i) {
        AppUtils7.logWarning("roundingRadius must be greater than 0.", i > 0);
        this.roundingRadius = i;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The radius follows the ID prefix as four big-endian bytes, so 8 becomes 00 00 00 08.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.roundingRadius).array());
    }

    /**
     * The requested width and height are not used; the output matches the size of exactBitmap.
     */
    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        Paint paint = TransformHelper.DEFAULT_PAINT;
        int i3 = this.roundingRadius;
        AppUtils7.logWarning("roundingRadius must be greater than 0.", i3 > 0);
        Bitmap.Config config = TransformHelper.getConfig(bitmap);
        Bitmap exactBitmap = TransformHelper.getExactBitmap(bitmap, bitmapPool);
        // A pooled bitmap may hold old pixels, which is why the canvas is cleared before drawing.
        Bitmap dirtyBitmap = bitmapPool.getDirtyBitmap(exactBitmap.getWidth(), exactBitmap.getHeight(), config);
        dirtyBitmap.setHasAlpha(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // CLAMP tiling with a rectangle of the bitmap's exact size maps source pixels one to one
        // onto the output.
        paint2.setShader(new BitmapShader(exactBitmap, tileMode, tileMode));
        RectF rectF = new RectF(0.0f, 0.0f, dirtyBitmap.getWidth(), dirtyBitmap.getHeight());
        Lock lock = TransformHelper.LOCK;
        // Drawing happens under the shared TransformHelper lock, and setBitmap(null) detaches the
        // canvas before the lock is released.
        lock.lock();
        try {
            Canvas canvas = new Canvas(dirtyBitmap);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float f = i3;
            canvas.drawRoundRect(rectF, f, f, paint2);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // When getExactBitmap returned a different bitmap, that intermediate goes back to the pool
        // once drawn; the caller's input is not pooled here.
        if (!exactBitmap.equals(bitmap)) {
            bitmapPool.putBitmap(exactBitmap);
        }
        return dirtyBitmap;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof RoundedCornerTransform) && this.roundingRadius == ((RoundedCornerTransform) obj).roundingRadius;
    }

    public final int hashCode() {
        return ResourceLock.hash(-569625254, ResourceLock.hash(this.roundingRadius, 17));
    }
}

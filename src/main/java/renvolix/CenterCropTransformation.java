/*
 * Scales a bitmap by one factor so that it covers the requested size, centers it and crops the
 * overflow, as a Glide BitmapTransformation. transform takes whichever of the two axis factors is
 * larger. All instances compare equal and share one constant hash, which agrees with a disk cache
 * key made of a fixed string.
 */
package renvolix;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class CenterCropTransformation extends BitmapTransformation {

    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CacheKey3.CHARSET);


    @Override
    public final boolean equals(Object o) {
        return o instanceof CenterCropTransformation;
    }


    @Override
    public final int hashCode() {
        return -599754482;
    }


    @Override
    public final Bitmap transform(final BitmapPool pool, final Bitmap toTransform,
                               final int outWidth, final int outHeight) {
        Paint paint = BitmapTransforms.DEFAULT_PAINT;
        // A source that already matches the output size is returned as is, with no pooled bitmap
        // taken.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }
        Matrix matrix = new Matrix();
        // Cross-multiplying compares the aspect ratios without division. Example: 400x200 into
        // 100x100 gives 40000 against 20000, so scale = 100 / 200 = 0.5, the scaled width of 200
        // overflows, and dx = (100 - 200) * 0.5 = -50 centers it.
        int scaledSourceWidth = toTransform.getWidth() * outHeight;
        int scaledSourceHeight = toTransform.getHeight() * outWidth;
        float dx = 0.0F;
        float scale;
        float dy;
        if (scaledSourceWidth > scaledSourceHeight) {
            scale = (float) outHeight / toTransform.getHeight();
            dx = (outWidth - toTransform.getWidth() * scale) * 0.5F;
            dy = 0.0F;
        } else {
            scale = (float) outWidth / toTransform.getWidth();
            dy = (outHeight - toTransform.getHeight() * scale) * 0.5F;
        }
        matrix.setScale(scale, scale);
        // Adding 0.5 and casting truncates toward zero, so dx -50 becomes (int)(-49.5) = -49.
        matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
        // A source whose config is null gets an ARGB_8888 target; the alpha flag is copied over so
        // transparency carries into the result.
        Bitmap result = pool.get(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        result.setHasAlpha(toTransform.hasAlpha());
        BitmapTransforms.applyMatrix(toTransform, result, matrix);
        return result;
    }

    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}

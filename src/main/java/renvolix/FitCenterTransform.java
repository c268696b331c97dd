package renvolix;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransform extends iq {
    public static final byte[] ID_BYTES = ("com.bumptech.glide.load.resource.bitmap.FitCenter")
            .getBytes(CacheKey.CHARSET);

    @Override
    public final Bitmap transform(fq pool, Bitmap toTransform, int outWidth, int outHeight) {
        return FitCenterUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof FitCenterTransform;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}

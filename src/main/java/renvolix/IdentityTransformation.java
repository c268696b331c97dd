package renvolix;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements ResourceTransform {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final DecodedResource transform(Context context, DecodedResource buffer, int width, int height) {
        return buffer;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
    }
}

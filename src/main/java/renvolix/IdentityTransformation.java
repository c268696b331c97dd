package renvolix;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements com.bumptech.glide.load.Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final com.bumptech.glide.load.engine.Resource transform(Context context, com.bumptech.glide.load.engine.Resource buffer, int width, int height) {
        return buffer;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
    }
}

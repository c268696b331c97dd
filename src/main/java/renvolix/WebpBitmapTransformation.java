package renvolix;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.garrilia.story.widget.VkWebpDrawable;

import java.security.MessageDigest;

public final class WebpBitmapTransformation implements ki4 {
    @Override
    public final DecodedResource a(Context context, DecodedResource resource, int width, int height) {
        WebpDrawable drawable = (VkWebpDrawable) resource.get();
        fq pool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap bitmap = ((mt4) drawable.b.b).l;
        PooledBitmap pooledBitmap = new PooledBitmap(bitmap, pool);
        if (!pooledBitmap.equals(pooledBitmap)) {
            pooledBitmap.recycle();
        }
        Bitmap transformed = (Bitmap) pooledBitmap.bitmap;
        ((mt4) drawable.b.b).c(IdentityTransformation.INSTANCE, transformed);
        return resource;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
    }

    @Override
    public final boolean equals(Object obj) {
        // Every instance equals every other, and hashCode is constant to match.
        if (!(obj instanceof WebpBitmapTransformation)) {
            return false;
        }
        IdentityTransformation identityTransformation = IdentityTransformation.INSTANCE;
        return identityTransformation.equals(identityTransformation);
    }

    @Override
    public final int hashCode() {
        IdentityTransformation identityTransformation = IdentityTransformation.INSTANCE;
        return identityTransformation.hashCode();
    }
}

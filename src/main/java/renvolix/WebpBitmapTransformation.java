/*
 * Glide transformation for WebP drawables. It installs an identity frame transformation built from
 * the first frame and returns the same resource. All instances compare equal, and none adds
 * anything to the disk cache key.
 */
package renvolix;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.garrilia.story.widget.VkWebpDrawable;

import java.security.MessageDigest;

public final class WebpBitmapTransformation implements Transformation {
    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {
        // The resource must hold a VkWebpDrawable; anything else fails the cast with a
        // ClassCastException.
        WebpDrawable drawable = (VkWebpDrawable) resource.get();
        BitmapPool pool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap bitmap = drawable.getFirstFrame();
        // The first frame is wrapped with Glide's bitmap pool before being handed to
        // setFrameTransformation.
        BitmapResource pooledBitmap = new BitmapResource(bitmap, pool);
        if (!pooledBitmap.equals(pooledBitmap)) {
            pooledBitmap.recycle();
        }
        Bitmap transformed = pooledBitmap.get();
        drawable.setFrameTransformation(IdentityTransformation.INSTANCE, transformed);
        // The drawable is changed in place, and the same resource object is returned.
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof WebpBitmapTransformation)) {
            return false;
        }
        IdentityTransformation identityTransformation = IdentityTransformation.INSTANCE;
        // Any two instances are equal, which matches hashCode returning IdentityTransformation's
        // hash for every instance.
        return identityTransformation.equals(identityTransformation);
    }

    @Override
    public final int hashCode() {
        IdentityTransformation identityTransformation = IdentityTransformation.INSTANCE;
        return identityTransformation.hashCode();
    }
}

/*
 * Applies a bitmap transformation to the first frame of a GIF drawable and stores the result back
 * on the drawable's frame loader, then returns the original GIF resource. The first frame is
 * wrapped in a pooled bitmap resource and passed to the delegate. The wrapper is recycled only
 * when the delegate returns a different resource. The cache digest, equality and hash all come
 * from the delegate alone.
 */
package renvolix;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

public final class GifFrameTransformation implements ResourceTransformation {
    public final ResourceTransformation delegate;

    public GifFrameTransformation(ResourceTransformation _delegate) {
        // A null delegate is rejected here, so the later calls use delegate without checking it.
        AppUtils7.checkNotNull(_delegate, "Argument must not be null");
        delegate = _delegate;
    }

    @Override
    public final DecodedResource transform(Context context, DecodedResource resource, int width, int height) {
        final GifDrawable drawable = (GifDrawable) resource.get();
        //bitmap pool
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        //first frame
        Bitmap firstFrame = ((FrameLoader) drawable.b.b).firstFrame;
        PooledBitmapResource frameResource = new PooledBitmapResource(firstFrame, bitmapPool);

        ResourceTransformation defaultWrapper = delegate;
        DecodedResource transformed = defaultWrapper.transform(context, frameResource, width, height);
        // If the delegate hands back the same wrapper, that bitmap is the one being stored as the
        // new frame, so only a wrapper the delegate replaced is recycled.
        if (!frameResource.equals(transformed)) {
            frameResource.recycle();
        }

        Bitmap bitmap = (Bitmap) transformed.get();
        ((FrameLoader) drawable.b.b).setFirstFrame(defaultWrapper, bitmap);

        // The same GIF resource is returned, so callers keep the drawable whose first frame was
        // just swapped.
        return resource;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        delegate.updateDigest(messageDigest);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof GifFrameTransformation) {
            GifFrameTransformation other = (GifFrameTransformation) o;
            return delegate.equals(other.delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }
}

package com.garrilia.story.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.garrilia.story.android.StringDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class WebpDrawableTransformation implements Transformation<VkWebpDrawable> {
    private final Transformation<Bitmap> wrapped;

    public WebpDrawableTransformation(Transformation<Bitmap> wrapped) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wrapped, StringDecoder.decode(""));
        this.wrapped = wrapped;
    }

    @Override
    public Resource<VkWebpDrawable> transform(Context context, Resource<VkWebpDrawable> resource, int outWidth, int outHeight) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, StringDecoder.decode(""));

        Object drawableObject = resource.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(drawableObject, StringDecoder.decode(""));
        VkWebpDrawable drawable = (VkWebpDrawable) drawableObject;
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapPool, StringDecoder.decode(""));
        Resource<Bitmap> bFrame = (Resource) (new BitmapResource(drawable.getFirstFrame(), bitmapPool));
        Resource<Bitmap> afterBmp = this.wrapped.transform(context, bFrame, outWidth, outHeight);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(afterBmp, StringDecoder.decode(""));
        // Release the intermediate frame when the wrapped transformation produced a new one
        if (!kotlin.jvm.internal.Intrinsics.areEqual(bFrame, afterBmp)) {
            bFrame.recycle();
        }

        Object frameObject = afterBmp.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameObject, StringDecoder.decode(""));
        Bitmap frame = (Bitmap) frameObject;
        drawable.setFrameTransformation(this.wrapped, frame);
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageDigest, StringDecoder.decode(""));
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof WebpDrawableTransformation) {
            WebpDrawableTransformation otherTransformation = (WebpDrawableTransformation) other;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.wrapped, otherTransformation.wrapped);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }
}

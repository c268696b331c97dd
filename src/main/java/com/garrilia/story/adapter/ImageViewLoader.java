package com.garrilia.story.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garrilia.story.android.StringDecoder;

import com.bumptech.glide.request.target.CustomTarget;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.transition.Transition;

public final class ImageViewLoader {
    public static final void loadImage(final ImageView imageView, String url, int placeholderResId, int errorResId) {
        Context context;
        Activity activity;
        Intrinsics.checkNotNullParameter(imageView, StringDecoder.decode(""));
        context = imageView.getContext();
        if (context == null) {
            return;
        }
        activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                activity = (Activity) baseContext;
            }
        }
        if (activity != null) {
            if (!activity.isFinishing()) {
                if (!activity.isDestroyed()) {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                            .load(url)
                            .placeholder(placeholderResId))
                            .error(errorResId))
                            .centerCrop())
                            .dontAnimate())
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onLoadStarted(Drawable drawable) {
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    imageView.setImageDrawable(drawable);
                                }

                                @Override
                                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                    Intrinsics.checkNotNullParameter(drawable, StringDecoder.decode(""));
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    imageView.setImageDrawable(drawable);
                                }

                                @Override
                                public void onLoadFailed(Drawable drawable) {
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    imageView.setImageDrawable(drawable);
                                }

                                @Override
                                public void onLoadCleared(Drawable drawable) {
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    imageView.setImageDrawable(drawable);
                                }
                            });
                }
            }
        }
    }
}

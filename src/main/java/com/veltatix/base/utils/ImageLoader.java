package com.veltatix.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * The editor's image loads into a view through Glide: a cover's web address or a local file path.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void loadUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    /** Loads path with the screen's request options (centre crop, placeholder, no animation). */
    public static void loadImage(Context context, String path, ImageView imageView, BaseRequestOptions<?> options) {
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}

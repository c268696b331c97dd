package com.veltatix.base.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows a picture file in an image view, as ImageLoader does.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static void loadImage(Context context, String path, ImageView imageView) {
        ImageLoader.loadImage(context, path, imageView);
    }
}

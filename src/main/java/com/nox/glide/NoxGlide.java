package com.nox.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import renvolix.ImageCallback;
import renvolix.ImageLoader2;

/**
 * The update module's image loader on Glide (TaskDispatcher looks it up by getInstance): the
 * notification and dialog images load as bitmaps through the app's Glide; the bitmap goes to the
 * caller's onBitmapReady, a failure's message (or "unknown error") to its onStringReady.
 */
public final class NoxGlide extends ImageLoader2 {
    private static final NoxGlide INSTANCE = new NoxGlide();

    public static NoxGlide getInstance() {
        return INSTANCE;
    }

    @Override
    public void load(Context context, String link, ImageCallback callback) {
        Glide.with(context.getApplicationContext()).asBitmap().load(link)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onStringReady(e != null ? e.getMessage() : "unknown error");
                        }
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onBitmapReady(resource);
                        }
                        return true;
                    }
                })
                .submit();
    }

    /** Runs off the main thread (the update module calls it on its background executor). */
    @Override
    public void clear(Context context) {
        Glide.get(context).clearDiskCache();
    }
}

package renvolix;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Loads a preview (a URL, path or resource) into an image view with Glide, as the editor's sticker and
 * font lists call it.
 */
public final class UrlImageLoader {

    private UrlImageLoader() {
    }

    /**
     * options, transformation and listener are left off when null; a positive thumbnail loads a
     * thumbnail of that size multiplier first. defaults is the callers' default-argument mask: the
     * arguments it marks come as null or 0.
     */
    public static void load(Object model, ImageView view, BaseRequestOptions<?> options,
            Transformation<Bitmap> transformation, RequestListener<Drawable> listener,
            double thumbnail, int defaults) {
        if (view == null) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(model);
        if (options != null) {
            request = request.apply(options);
        }
        if (transformation != null) {
            request = request.transform(transformation);
        }
        if (listener != null) {
            request = request.listener(listener);
        }
        if (thumbnail > 0) {
            request = request.thumbnail((float) thumbnail);
        }
        request.into(view);
    }

    /** The same, in the callers' default-argument form with its unused marker. */
    public static void load(Object model, ImageView view, BaseRequestOptions<?> options,
            Transformation<Bitmap> transformation, RequestListener<Drawable> listener,
            double thumbnail, int defaults, Object marker) {
        load(model, view, options, transformation, listener, thumbnail, defaults);
    }

    /** Cancels a pending load of view and clears what it shows. */
    public static void clear(ImageView view) {
        if (view != null) {
            Glide.with(view).clear(view);
        }
    }
}

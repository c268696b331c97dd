package renvolix;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's listener for VkFlowImageView.loadImage: a loaded image goes to onReady, a failed load
 * runs onFailed. Either may be null. It never consumes the result, so Glide still sets the image.
 */
public final class FlowImageListener implements RequestListener<Drawable> {
    public final ZeroArgFunction onFailed;
    public final ParamFunction onReady;

    public FlowImageListener(ZeroArgFunction onFailed, ParamFunction onReady) {
        this.onFailed = onFailed;
        this.onReady = onReady;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (onFailed != null) {
            onFailed.invoke();
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (onReady != null) {
            onReady.invoke(resource);
        }
        return false;
    }
}

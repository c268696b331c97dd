package renvolix;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Hears how an image load ended: the loaded resource, or Glide's failure. Returning true tells the
 * loader that the listener has handled the result, so the target is left alone.
 */
public interface ImageLoadListener {
    boolean onResourceReady(Object resource);

    boolean onLoadFailed(GlideException error);
}

/*
 * Glide-style target contract: it receives the load lifecycle from start through failure, ready
 * resource or clearing, reports its size through SizeReadyCallback registration, and holds the
 * current Request.
 */
package renvolix;

import android.graphics.drawable.Drawable;

public interface ImageTarget<R> extends LifecycleCallbacks {

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(Object resource);

    void onLoadCleared(Drawable placeholder);

    void getSize(com.bumptech.glide.request.target.SizeReadyCallback cb);
    void removeCallback(com.bumptech.glide.request.target.SizeReadyCallback cb);

    void setRequest(com.bumptech.glide.request.Request request);

    com.bumptech.glide.request.Request getRequest();
}

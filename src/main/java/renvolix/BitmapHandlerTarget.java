/*
 * Glide target for one decoded frame: when the bitmap is ready it keeps it and posts itself as
 * message 1 to the given handler at the frame's scheduled time, so the handler can read the bitmap
 * and frame index on its own thread. Clearing the load drops the bitmap reference.
 */
package renvolix;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapHandlerTarget
        extends CustomTarget<Bitmap> {
    public Bitmap bitmap;
    public final Handler handler;
    public final int frameIndex;
    /**
     * Delivery time passed to sendMessageAtTime, so it is on the uptime clock in milliseconds.
     */
    public final long frameTime;

    public BitmapHandlerTarget(Handler handler, int frameIndex, long frameTime) {
        this.handler = handler;
        this.frameIndex = frameIndex;
        this.frameTime = frameTime;
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        this.bitmap = (Bitmap) obj;
        Handler handler = this.handler;
        // hand this target back to the handler at the frame's scheduled time
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.frameTime);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        this.bitmap = null;
    }


}

/*
 * Drives GIF playback by decoding frames one at a time through a Glide bitmap request and handing
 * each finished frame to registered GifDrawable listeners. advanceFrame starts the next decode
 * with a FrameTarget tagged by frame index and due time. onFrameReady publishes the frame, sends
 * the replaced one to the main-thread handler and calls advanceFrame again, so the two form a loop
 * while started is true. loadPending allows one decode at a time, and pendingFrame keeps a frame
 * that arrived while stopped. The first-frame bitmap is shown until a decoded frame replaces it,
 * then goes back to the bitmap pool.
 */
package renvolix;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.ArrayList;
import com.bumptech.glide.RequestManager;

public final class GifFrameLoader {
    /**
     * Frame listeners, each cast to GifDrawable and visited from last to first in onFrameReady.
     */
    public final ArrayList callbacks;
    public final BitmapPool bitmapPool;
    /**
     * Frame on display; once replaced in onFrameReady it is posted to the handler with message 2.
     */
    public FrameTarget current;
    /**
     * Target of the decode most recently started by advanceFrame.
     */
    public FrameTarget next;
    /**
     * A decoded frame that arrived while stopped; the next advanceFrame publishes it instead of
     * decoding.
     */
    public FrameTarget pendingFrame;
    public final Handler handler;
    public boolean isDestroyed;
    /**
     * True while a decode is outstanding; advanceFrame returns early until onFrameReady clears it.
     */
    public boolean loadPending;
    public final RequestManager requestManager;
    public ImageRequestBuilder requestBuilder;
    /**
     * Placeholder bitmap from setFirstFrame; returned to the bitmap pool and cleared once the
     * first decoded frame is shown.
     */
    public Bitmap firstFrame;
    public boolean started;
    public final GifFrameState frameState;
    /**
     * Holds the byte size of the first-frame bitmap from ResourceLock.getBitmapByteSize, not a
     * number of frames.
     */
    public int frameCount;
    public int frameWidth;
    public int frameHeight;

    public GifFrameLoader(Glide glide, GifFrameState frameState, int targetWidth, int targetHeight, Bitmap firstFrame) {
        BitmapPool bitmapPool = glide.bitmapPool;
        ContextWrapper glideContext = glide.glideContext;
        RequestManager requestManager = Glide.with(glideContext.getBaseContext());
        // Frame requests skip the disk and memory caches and are scaled to the target size; each
        // decode also gets a fresh signature in advanceFrame.
        ImageRequestBuilder requestBuilder = Glide.with(glideContext.getBaseContext())
                .asBitmap()
                .apply(
                        ((EqualityBase) ((EqualityBase) ((EqualityBase) new EqualityBase()
                                .diskCacheStrategy(PolicyType.DISABLED))
                                .useAnimationPool())
                                .skipMemoryCache(true))
                                .override(targetWidth, targetHeight)
                );
        ArrayList callbacks = new ArrayList();
        this.callbacks = callbacks;
        this.requestManager = requestManager;
        // Handler on the main looper; onFrameReady sends it message 2 with frames that are no
        // longer shown, and FrameCallback receives them.
        Handler handler = new Handler(Looper.getMainLooper(), new FrameCallback(this, 2));
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
        this.frameState = frameState;
        // Applies the identity transformation and records the placeholder's size before any frame
        // is decoded.
        setFirstFrame(IdentityTransformation.INSTANCE, firstFrame);
    }

    public final void advanceFrame() {
        // Returns without doing anything when playback is stopped or a decode is already running.
        if (!this.started || this.loadPending) {
            return;
        }
        // A frame held from a stopped period is published instead of starting a new decode.
        if (this.pendingFrame != null) {
            FrameTarget frame = this.pendingFrame;
            this.pendingFrame = null;
            onFrameReady(frame);
        } else {
            this.loadPending = true;
            int n;
            GifFrameState frameState = this.frameState;
            // header.cursorY serves as the frame count here, and the current frame's delay is read
            // only when the pointer is in range: with 10 frames and pointer 3, n is frame 3's
            // delay; pointer 12 gives -1; zero frames or a negative pointer gives 0.
            int delay = frameState.header.cursorY;
            if (delay <= 0 || frameState.framePointer < 0) {
                n = 0;
            } else {
                n = frameState.framePointer;
                if (n >= 0 && n < delay) {
                    n = ((NumberResult) frameState.header.pending.get(n)).delay;
                } else {
                    n = -1;
                }
            }
            // Due time is now plus the current frame's delay; the pointer advances afterwards, so
            // the new target carries the next frame's index with the current frame's delay.
            long l = n + SystemClock.uptimeMillis();
            frameState.advance();
            this.next = new FrameTarget(this.handler, this.frameState.framePointer, l);
            ImageRequestBuilder imageRequestBuilder = this.requestBuilder;
            // A random signature gives every request a distinct cache key, so Glide decodes the
            // frame source again instead of returning an earlier result.
            Double d = Math.random();
            ObjectKey key = new ObjectKey(d);
            EqualityBase getRequestHelper = new EqualityBase();
            EqualityBase asimpl = (EqualityBase)getRequestHelper.signature(key);
            ImageRequestBuilder ret = imageRequestBuilder.apply(asimpl).load(this.frameState);
            ret.into(this.next, null, ret, AdTracker.EXECUTOR);
        }
    }

    public final void onFrameReady(FrameTarget frameTarget) {
        // Cleared first so the advanceFrame call at the end can start the next decode.
        this.loadPending = false;
        // After destruction a frame is only handed to the handler and never shown.
        if (this.isDestroyed) {
            this.handler.obtainMessage(2, frameTarget).sendToTarget();
            return;
        }
        // While stopped the frame is kept for advanceFrame rather than displayed.
        if (!this.started) {
            this.pendingFrame = frameTarget;
            return;
        }
        // A target without a resource changes nothing shown but still leads to the next
        // advanceFrame.
        if (frameTarget.resource != null) {
            if (this.firstFrame != null) {
                bitmapPool.putBitmap(this.firstFrame);
                this.firstFrame = null;
            }
            FrameTarget lastFrame = this.current;
            this.current = frameTarget;
            ArrayList callbacks = this.callbacks;
            for (int n2 = callbacks.size() - 1; n2 >= 0; n2--) {
                GifDrawable gifDrawable = (GifDrawable) (Marker22) callbacks.get(n2);
                Drawable.Callback callback2;
                // Walk up to the outermost drawable callback.
                for (callback2 = gifDrawable.getCallback(); callback2 instanceof Drawable; callback2 = ((Drawable)callback2).getCallback()) {
                }
                // A drawable whose callback chain ends in null has no host, so it is stopped
                // instead of advanced.
                if (callback2 == null) {
                    gifDrawable.stop();
                    gifDrawable.invalidateSelf();
                } else {
                    gifDrawable.invalidateSelf();
                    GifFrameLoader frameLoader = (GifFrameLoader) gifDrawable.state.frameLoader;
                    FrameTarget currentFrame = frameLoader.current;
                    // Landing on the last index, e.g. 9 of 10 frames, counts one completed loop; a
                    // null current frame yields -1 and counts nothing.
                    if ((currentFrame != null ? currentFrame.index : -1) == frameLoader.frameState.header.cursorY - 1) {
                        gifDrawable.loopCount++;
                    }
                    int maxLoopCount = gifDrawable.maxLoopCount;
                    // A maxLoopCount of -1 skips this check; otherwise, once loopCount reaches it,
                    // every animation-end callback fires and the drawable stops.
                    if (maxLoopCount != -1 && gifDrawable.loopCount >= maxLoopCount) {
                        ArrayList animationCallbacks = gifDrawable.animationCallbacks;
                        if (animationCallbacks != null) {
                            int size = animationCallbacks.size();
                            for (int i = 0; i < size; i++) {
                                ((Animatable2Compat.AnimationCallback) gifDrawable.animationCallbacks.get(i)).onAnimationEnd(gifDrawable);
                            }
                        }
                        gifDrawable.stop();
                    }
                }
            }
            // The replaced frame goes to the handler only after every listener has been moved to
            // the new one.
            if (lastFrame != null) {
                this.handler.obtainMessage(2, lastFrame).sendToTarget();
            }
        }
        // Keeps the loop going by requesting the next frame, including when the resource was null.
        this.advanceFrame();
    }

    public final void setFirstFrame(Transformation transformation, Bitmap source) {
        // Both arguments must be non-null.
        AppUtils7.checkNotNull(transformation, "Argument must not be null");
        AppUtils7.checkNotNull(source, "Argument must not be null");
        this.firstFrame = source;
        // The transformation is added to the shared request builder, so every later frame decode
        // applies it.
        this.requestBuilder = this.requestBuilder.apply(new EqualityBase().transform(transformation, true));
        this.frameCount = ResourceLock.getBitmapByteSize(source);
        this.frameWidth = source.getWidth();
        this.frameHeight = source.getHeight();
    }
}

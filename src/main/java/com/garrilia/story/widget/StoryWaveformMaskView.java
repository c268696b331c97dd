/*
 * Darkens its whole area except a strip that starts at marginLeft and grows by progress pixels,
 * marking the part of the waveform already played. Each draw works in an offscreen bitmap sized to
 * the view: it fills the bitmap with the shade, cuts the strip out with a CLEAR paint, then copies
 * the bitmap onto the screen canvas.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public final class StoryWaveformMaskView extends View {
    /**
     * Width in pixels of the cleared strip. It is set through setProgress, which also schedules a
     * redraw.
     */
    public int progress;
    /**
     * Left edge of the cleared strip, set by the owning view to its side margin.
     */
    public int marginLeft;
    public Bitmap cacheBitmap;
    public Canvas cacheCanvas;
    public final Rect fullRect = new Rect();
    public final Rect maskRect = new Rect();
    public final Paint clearPaint;
    public final Paint shadePaint;

    public StoryWaveformMaskView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        (this.clearPaint = new Paint()).setColor(Color.WHITE);
        // CLEAR zeroes every pixel it covers, colour and alpha alike, so the white colour has no
        // effect on the result.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        (this.shadePaint = new Paint()).setStyle(Paint.Style.FILL);
        this.shadePaint.setColor(Color.parseColor("#b0000000"));
        this.shadePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The shade and the hole are drawn into an offscreen bitmap, so CLEAR removes only the
        // shade and not what lies behind the view. The bitmap is made again whenever the view
        // size changes.
        if (this.cacheBitmap == null || this.cacheCanvas == null
                || this.cacheBitmap.getWidth() != this.getWidth() || this.cacheBitmap.getHeight() != this.getHeight()) {
            // The old bitmap is recycled before it is replaced, which frees its pixel memory right
            // away.
            final Bitmap cacheBitmap = this.cacheBitmap;
            if (cacheBitmap != null) {
                cacheBitmap.recycle();
            }
            this.cacheBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
            final Bitmap cacheBitmap2 = this.cacheBitmap;
            if (cacheBitmap2 != null) {
                this.cacheCanvas = new Canvas(cacheBitmap2);
            }
        }
        final int width = this.getWidth();
        final int height = this.getHeight();
        // fullRect is refreshed on each draw so the shade always covers the current size.
        this.fullRect.set(0, 0, width, height);
        final Canvas cacheCanvas = this.cacheCanvas;
        if (cacheCanvas != null) {
            // The bitmap is reused between draws, so the previous frame is wiped first.
            cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        final Canvas cacheCanvas2 = this.cacheCanvas;
        if (cacheCanvas2 != null) {
            cacheCanvas2.drawRect(this.fullRect, this.shadePaint);
        }
        // Clear the shade over the part already played
        this.maskRect.set(this.marginLeft, 0, this.marginLeft + this.progress, this.getHeight());
        final Canvas cacheCanvas3 = this.cacheCanvas;
        if (cacheCanvas3 != null) {
            cacheCanvas3.drawRect(this.maskRect, this.clearPaint);
        }
        final Bitmap cacheBitmap3 = this.cacheBitmap;
        if (cacheBitmap3 != null) {
            // A null paint copies the bitmap with default blending, so the shade lies over
            // whatever is behind the view and the cleared strip shows it unchanged.
            canvas.drawBitmap(cacheBitmap3, 0.0f, 0.0f, (Paint)null);
        }
    }

    public final void setProgress(final int progress) {
        this.progress = progress;
        this.invalidate();
    }
}

/*
 * Drawable that draws one string centred horizontally in its bounds, sized from textSize or, when
 * that is not positive, from the bounds. The TextPaint comes from the shared StoryWrapper instance
 * and is replaced whenever the computed size changes; because the paint can be swapped, color,
 * alpha and colorFilter are kept in fields and reapplied in draw. Nothing is drawn until
 * updateTextSize has set a paint.
 */
package renvolix;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

public final class TextDrawable extends Drawable {
    public ColorFilter colorFilter;
    public int alpha = 255;
    public TextPaint paint;
    public int color;
    public int textSize;
    public String text;
    public int cachedTextSize;
    public int inset;

    /**
     * Skips bounds narrower than one pixel. Example: textSize 0, bounds 100x40 and inset 8 give
     * size max(1, 40 - 8) = 32; the paint is rebuilt only when this differs from cachedTextSize,
     * but the drawable is invalidated either way.
     */
    public final void updateTextSize(Rect bounds) {
        TextPaint newPaint;
        int width = bounds.width();
        if (width < 1) {
            return;
        }
        int size = this.textSize;
        if (size <= 0) {
            size = Math.max(1, Math.min(bounds.width(), bounds.height()) - this.inset);
        }
        if (this.cachedTextSize != size) {
            // The StoryWrapper singleton is created lazily with double-checked locking on the
            // class, then used under its own lock so paint creation runs one caller at a time.
            if (StoryWrapper.instance == null) {
                synchronized (StoryWrapper.class) {
                    if (StoryWrapper.instance == null) {
                        StoryWrapper.instance = new StoryWrapper(0, false);
                    }
                }
            }
            StoryWrapper wrapper = StoryWrapper.instance;
            synchronized (wrapper) {
                if (size <= 0) {
                    newPaint = null;
                } else {
                    newPaint = wrapper.createPaint(size);
                }
            }
            this.paint = newPaint;
            this.cachedTextSize = size;
        }
        invalidateSelf();
    }

    @Override
    public final void clearColorFilter() {
        this.colorFilter = null;
        Paint textPaint = this.paint;
        if (textPaint != null) {
            textPaint.setColorFilter((ColorFilter) null);
        }
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.paint != null) {
            Rect bounds = getBounds();
            // A fresh paint has none of the stored color, filter or alpha, so draw reapplies them
            // every time. Until setAlpha is called the stored alpha is 255.
            this.paint.setColor(this.color);
            ColorFilter colorFilter = this.paint.getColorFilter();
            ColorFilter targetFilter = this.colorFilter;
            if (colorFilter != targetFilter) {
                this.paint.setColorFilter(targetFilter);
            }
            int alpha = this.paint.getAlpha();
            int targetAlpha = this.alpha;
            if (alpha != targetAlpha) {
                this.paint.setAlpha(targetAlpha);
            }
            String str = this.text;
            // Baseline example: bottom 40 and inset 8 put the text at y 36, with x at the bounds
            // centre; text must be non-null since its length is read.
            canvas.drawText((CharSequence) str, 0, str.length(), bounds.centerX(), bounds.bottom - (this.inset / 2), this.paint);
        }
    }

    @Override
    public final int getAlpha() {
        Paint textPaint = this.paint;
        // Reports 255 while no paint exists, even if setAlpha has stored another value.
        return textPaint == null ? 255 : textPaint.getAlpha();
    }

    @Override
    public final int getOpacity() {
        // PixelFormat.TRANSLUCENT
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateTextSize(bounds);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        TextPaint textPaint = this.paint;
        if (textPaint != null) {
            textPaint.setAlpha(alpha);
        }
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        Paint textPaint = this.paint;
        if (textPaint != null) {
            textPaint.setColorFilter(colorFilter);
        }
        invalidateSelf();
    }
}

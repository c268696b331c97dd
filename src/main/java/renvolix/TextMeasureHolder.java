/*
 * Caches the measured width of a string, using a TextPaint styled from a FontAppearance, and tells
 * a weakly held StatefulView to refresh when the appearance changes. The width is measured again
 * only after an appearance change marks it dirty.
 */
package renvolix;

import android.content.Context;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasureHolder {
    public FontAppearance appearance;
    public float cachedWidth;
    public final TextPaint textPaint = new TextPaint(1);
    public final ChipFontCallback appearanceCallback = new ChipFontCallback(this, 1);
    public boolean widthDirty = true;
    /**
     * The view is held weakly so this holder does not keep it alive, and each use checks get for
     * null.
     */
    public WeakReference viewRef = new WeakReference(null);

    public TextMeasureHolder(StatefulView delegate) {
        viewRef = new WeakReference<>(delegate);
    }

    public final float measureTextWidth(String text) {
        // The text argument is ignored once the cache is clean: a different string returns the old
        // width until the appearance changes again.
        if (!widthDirty) {
            return cachedWidth;
        }
        // A null string measures as 0, and that result is cached like any other.
        float width = text == null ? 0f : textPaint.measureText(text, 0, text.length());
        cachedWidth = width;
        widthDirty = false;
        return width;
    }

    public final void updateAppearance(FontAppearance textAppearance, Context context) {
        // Compares by identity, so setting the same object again does nothing. Setting null stores
        // it and still notifies the view, but leaves the cached width marked clean.
        if (this.appearance != textAppearance) {
            this.appearance = textAppearance;
            if (textAppearance != null) {
                textAppearance.updateMeasureState(context, textPaint, appearanceCallback);
                StatefulView delegate = (StatefulView) viewRef.get();
                if (delegate != null) {
                    // The paint takes the view's current drawable state before updateDrawState,
                    // which then styles the paint for that state.
                    textPaint.drawableState = delegate.getState();
                }
                textAppearance.updateDrawState(context, textPaint, appearanceCallback);
                widthDirty = true;
            }
            StatefulView delegate = (StatefulView) viewRef.get();
            if (delegate != null) {
                delegate.invalidateState();
                delegate.onStateChange(delegate.getState());
            }
        }
    }
}

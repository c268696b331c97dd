/*
 * Wraps a font callback so that a retrieved typeface is first applied to the given paint through
 * the text appearance and then forwarded; failures are forwarded unchanged.
 */
package renvolix;

import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceCallbackWrapper extends FontCallback {
    public final TextAppearance fontApplier;
    public final TextPaint paint;
    public final FontCallback delegate;

    public TypefaceCallbackWrapper(TextAppearance fontApplier, TextPaint textPaint, FontCallback fontCallback) {
        this.fontApplier = fontApplier;
        this.paint = textPaint;
        this.delegate = fontCallback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontDeprecated) {
        // The font is applied before forwarding, so the delegate sees the paint already updated.
        this.fontApplier.applyFontToPaint(this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, fontDeprecated);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        this.delegate.onFontRetrievalFailed(reason);
    }
}

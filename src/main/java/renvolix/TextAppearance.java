/*
 * Reads a text-appearance style once in the constructor and applies it to a TextPaint: typeface,
 * faked bold or italic, size, color, shadow and letter spacing. The typeface comes from a font
 * resource when one loads, else from a family name, else from the typeface index. typeface and
 * fontLoaded are shared state: the first finished load attempt, successful or not, sets
 * fontLoaded, after which loadFont returns the stored typeface without loading again.
 * applyDrawState calls applyMeasureState, which either uses a cached font synchronously or applies
 * a fallback at once and starts fetchFont with a PaintFontCallback.
 */
package renvolix;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.res.ResourcesCompat.FontCallback;

public final class TextAppearance {
    public Typeface typeface;
    public boolean fontLoaded = false;
    public float textSize;
    public final ColorStateList textColor;
    public final int textStyle;
    public final int typefaceIndex;
    public final int fontId;
    public final String fontFamily;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    /**
     * Fills typeface only while it is still null: first from fontFamily with textStyle, then from
     * typefaceIndex (1 sans serif, 2 serif, 3 monospace, anything else default) with textStyle.
     * For example, index 2 with style 1 gives bold serif.
     */
    public final void updateTypeface() {
        Typeface typeface = this.typeface;
        int i11 = this.textStyle;
        if (typeface == null) {
            String str = this.fontFamily;
            if (str != null) {
                this.typeface = Typeface.create(str, i11);
            }
        }
        if (this.typeface == null) {
            int i12 = this.typefaceIndex;
            if (i12 != 1) {
                if (i12 != 2) {
                    if (i12 != 3) {
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            this.typeface = Typeface.create(this.typeface, i11);
        }
    }

    public final Typeface loadFont(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        // A restricted context skips the resource lookup and goes straight to the fallback. A
        // missing or unsupported font is ignored and other errors are logged; in every case
        // updateTypeface fills any gap.
        if (!context.isRestricted()) {
            try {
                Typeface font = ResourcesCompat.getFont(context, this.fontId);
                this.typeface = font;
                if (font != null) {
                    this.typeface = Typeface.create(font, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        updateTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    public final void fetchFont(Context context, FontCallback fontCallback) {
        int i10 = this.fontId;
        // fontId 0 means no font resource, so there is no cache lookup, the fallback typeface is
        // built and the callback is told at once.
        if ((i10 != 0 ? ResourcesCompat.getCachedFont(context, i10) : null) != null) {
            loadFont(context);
        } else {
            updateTypeface();
        }
        if (i10 == 0) {
            this.fontLoaded = true;
        }
        // With fontLoaded set, the callback gets the current typeface immediately, with true as
        // its second argument.
        if (this.fontLoaded) {
            fontCallback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            // Otherwise the font is requested with a FontResultCallback and a null handler. A
            // missing resource reports failure 1, and any other exception is logged and reports
            // -3; both mark the load as done.
            ResourcesCompat.getFont(context, i10, new FontResultCallback(this, fontCallback), null);
        } catch (Resources.NotFoundException unused) {
            this.fontLoaded = true;
            fontCallback.onFontFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            fontCallback.onFontFailed(-3);
        }
    }

    public final void applyDrawState(Context context, TextPaint textPaint, FontCallback fontCallback) {
        applyMeasureState(context, textPaint, fontCallback);
        ColorStateList textColor = this.textColor;
        // Colors are picked for the paint's drawableState. No text color gives opaque black, and
        // no shadow color gives 0, which is fully transparent.
        textPaint.setColor(textColor != null ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor()) : -16777216);
        ColorStateList shadowColor = this.shadowColor;
        int color = shadowColor != null ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
    }

    public final void applyMeasureState(Context context, TextPaint textPaint, FontCallback fontCallback) {
        int i10 = this.fontId;
        if ((i10 != 0 ? ResourcesCompat.getCachedFont(context, i10) : null) != null) {
            // A cached font is loaded synchronously and applied, with no asynchronous fetch.
            applyTypeface(textPaint, loadFont(context));
            return;
        }
        updateTypeface();
        // The fallback is applied right away so the paint is usable before fetchFont delivers a
        // result.
        applyTypeface(textPaint, this.typeface);
        fetchFont(context, new PaintFontCallback(this, textPaint, fontCallback));
    }

    public final void applyTypeface(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        // style bits the typeface itself cannot provide are faked on the paint
        int fakeStyle = ~typeface.getStyle() & this.textStyle;
        // Example: textStyle 3 (bold and italic) on a bold-only typeface (style 1) gives ~1 & 3 =
        // 2, so there is no fake bold and a -0.25 skew for italic.
        textPaint.setFakeBoldText((fakeStyle & 1) != 0);
        textPaint.setTextSkewX((fakeStyle & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        // Letter spacing is set only when the style defines it, so an unset value leaves the
        // paint's current spacing alone.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    public TextAppearance(Context context, int i10) {
        // The font comes from attribute index 12 when present, else from 10; that same index gives
        // both the resource id and the family name string.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i10, StyleableIds.TextAppearanceAttrs);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = ColorResolver.resolve(context, obtainStyledAttributes, 3);
        ColorResolver.resolve(context, obtainStyledAttributes, 4);
        ColorResolver.resolve(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        this.typefaceIndex = obtainStyledAttributes.getInt(1, 1);
        int i11 = 10;
        if (obtainStyledAttributes.hasValue(12)) {
            i11 = 12;
        }
        this.fontId = obtainStyledAttributes.getResourceId(i11, 0);
        this.fontFamily = obtainStyledAttributes.getString(i11);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = ColorResolver.resolve(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        // Each TypedArray is recycled once read. Letter spacing comes from a separate attribute
        // set, where hasValue tells an unset value apart from an explicit 0.
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i10, StyleableIds.LetterSpacingAttrs);
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }
}

/*
 * Font-load callback that refreshes a text target after a typeface arrives or fails to load. The
 * kind field picks the target type: kind 0 expects a Chip and every other kind expects a
 * TextMeasureHolder, so the object given to the constructor must match its kind or a cast throws
 * ClassCastException.
 */
package renvolix;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipFontCallback extends FontLoadCallback {

    public final int kind;
    public final Object target;

    public ChipFontCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void ignore(int i) {
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        // For a Chip, a failed load is ignored.
        switch (kind) {
            case 0:
                break;
            default:
                // Marks the cached width stale so the next measure recomputes it, then notifies
                // the delegate only if viewRef still yields one.
                TextMeasureHolder textMeasureHolder = (TextMeasureHolder) this.target;
                textMeasureHolder.widthDirty = true;
                TextSizeDelegate delegate = (TextSizeDelegate) textMeasureHolder.viewRef.get();
                if (delegate != null) {
                    delegate.onTextSizeChange();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (kind) {
            case 0:
                Chip chip = (Chip) target;
                ChipDrawable chipDrawable = chip.b;
                // Setting the text again (chipDrawable.F when D0 is set, otherwise the current
                // text) and then requesting layout makes the Chip measure and draw again.
                chip.setText(chipDrawable.D0 ? chipDrawable.F : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // When the boolean flag is true, the holder is left untouched.
                if (z) {
                    return;
                }
                TextMeasureHolder textMeasureHolder = (TextMeasureHolder) this.target;
                textMeasureHolder.widthDirty = true;
                TextSizeDelegate delegate = (TextSizeDelegate) textMeasureHolder.viewRef.get();
                if (delegate != null) {
                    delegate.onTextSizeChange();
                    return;
                }
                return;
        }
    }
}

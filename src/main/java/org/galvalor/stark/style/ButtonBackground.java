package org.galvalor.stark.style;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import org.galvalor.stark.graphics.BitmapPalette;

/** An install button's look taken from an ad's icon (as BitmapPalette takes it): its swatch and background. */
public final class ButtonBackground {
    private ButtonBackground() {
    }

    public static Result create(BitmapDrawable icon, float density) {
        BitmapPalette.Result result = BitmapPalette.extract(icon, density);
        return result == null ? null : new Result(result.palette, result.background);
    }

    public static final class Result {
        public final Palette.Swatch swatch;
        public final Drawable drawable;

        Result(Palette.Swatch swatch, Drawable drawable) {
            this.swatch = swatch;
            this.drawable = drawable;
        }
    }
}

package org.galvalor.stark.graphics;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;

import androidx.palette.graphics.Palette;

/** A call-to-action button's look taken from an ad's icon: the icon's dominant swatch as a rounded background. */
public final class BitmapPalette {
    private BitmapPalette() {
    }

    public static Result extract(BitmapDrawable icon, float density) {
        Palette.Swatch swatch = Palette.from(icon.getBitmap()).generate().getDominantSwatch();
        if (swatch == null) {
            return null;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(swatch.getRgb());
        background.setCornerRadius(4 * density);
        return new Result(swatch, background);
    }

    public static final class Result {
        public final Palette.Swatch palette;
        public final GradientDrawable background;

        Result(Palette.Swatch palette, GradientDrawable background) {
            this.palette = palette;
            this.background = background;
        }
    }
}

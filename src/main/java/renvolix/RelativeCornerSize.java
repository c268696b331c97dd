/*
 * Corner size that scales with a rectangle's height, e.g. ratio 0.5 on a 40-pixel-high rect gives
 * 20. Two instances are equal when their ratios are equal.
 */
package renvolix;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements RectMeasurer {
    public final float ratio;

    public RelativeCornerSize(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public final float measure(RectF rectF) {
        return rectF.height() * this.ratio;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCornerSize)) {
            return false;
        }
        return this.ratio == ((RelativeCornerSize) obj).ratio;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
    }
}

/*
 * Measures a corner size as another measurer's result plus a fixed offset, clamped at zero. Nested
 * offsets are flattened at construction, so the wrapped measurer is never itself an
 * OffsetCornerSize.
 */
package renvolix;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements RectMeasurer {

  public final RectMeasurer inner;
    public final float offset;

    public OffsetCornerSize(float offset, RectMeasurer other) {
        // Folding a chain keeps equality structural: offset 2 around offset 3 around M becomes one
        // offset 5 around M.
        while (other instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize) other).offset;
            other = ((OffsetCornerSize) other).inner;
        }
        this.inner = other;
        this.offset = offset;
    }

    @Override
    public final float measure(RectF bounds) {
        return Math.max(0, inner.measure(bounds) + offset);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OffsetCornerSize)) {
            return false;
        }

        OffsetCornerSize that = (OffsetCornerSize) o;
        return inner.equals(that.inner) && offset == that.offset;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{inner, Float.valueOf(offset)});
    }
}

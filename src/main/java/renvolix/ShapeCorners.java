/*
 * Holds four corner measurers together with a shared corner-size constant of 0.
 */
package renvolix;

import com.google.android.material.shape.AbsoluteCornerSize;

public final class ShapeCorners {
    public static final AbsoluteCornerSize ZERO_SIZE = new AbsoluteCornerSize(0.0F);
    public final RectMeasurer topLeft;
    public final RectMeasurer topRight;
    public final RectMeasurer bottomRight;
    public final RectMeasurer bottomLeft;

    /**
     * The parameter order is top-left, bottom-left, top-right, bottom-right, which differs from
     * the field order, so callers must pass bottomLeft second.
     */
    public ShapeCorners(RectMeasurer topLeft, RectMeasurer bottomLeft, RectMeasurer topRight, RectMeasurer bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}

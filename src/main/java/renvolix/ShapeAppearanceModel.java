/*
 * Describes a shape by a corner treatment and a corner size for each of the four corners, plus an
 * edge object for each side. The static helpers read these values from style attributes into a
 * ShapeAppearanceBuilder, with per-corner values falling back to shared ones. A model can be
 * turned back into a builder, have its sizes transformed into a new model, or be tested for being
 * a plain rounded rectangle.
 */
package renvolix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import com.google.android.material.shape.RoundedCornerTreatment;

public final class ShapeAppearanceModel {

    /**
     * Corner treatments; the default constructor makes all four rounded.
     */
    public DownloadEvents topLeftCorner;
    public DownloadEvents topRightCorner;
    public DownloadEvents bottomRightCorner;
    public DownloadEvents bottomLeftCorner;

    /**
     * Corner sizes, measured against a bounds rectangle; all four start as absolute zero.
     */
    public RectMeasurer topLeftCornerSize;
    public RectMeasurer topRightCornerSize;
    public RectMeasurer bottomRightCornerSize;
    public RectMeasurer bottomLeftCornerSize;

    /**
     * Edges. isRoundRect requires each one to be exactly MultiTypeHelper, not a subclass.
     */
    public MultiTypeHelper topEdge;
    public MultiTypeHelper rightEdge;
    public MultiTypeHelper bottomEdge;
    public MultiTypeHelper leftEdge;

    public ShapeAppearanceModel() {
        topLeftCorner = new RoundedCornerTreatment();
        topRightCorner = new RoundedCornerTreatment();
        bottomRightCorner = new RoundedCornerTreatment();
        bottomLeftCorner = new RoundedCornerTreatment();
        topLeftCornerSize = new AbsoluteCornerSize(0.0F);
        topRightCornerSize = new AbsoluteCornerSize(0.0F);
        bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
        bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
        topEdge = new MultiTypeHelper(0);
        rightEdge = new MultiTypeHelper(0);
        bottomEdge = new MultiTypeHelper(0);
        leftEdge = new MultiTypeHelper(0);
    }

    /**
     * With a nonzero i2, style i2 is read through a theme wrapper built from i; with i2 zero, i
     * itself is read as the style from the unchanged context. Index 0 gives a family that indices
     * 3, 4, 2 and 1 override per corner. Index 5 gives a size that indices 8, 9, 7 and 6 override,
     * with absoluteCornerSize as the last default.
     */
    public static ShapeAppearanceBuilder fromAttributes(
            Context context,
            int i,
            int i2,
            AbsoluteCornerSize absoluteCornerSize) {
        Context contextThemeWrapper;
        int i3 = i2;
        if (i3 != 0) {
            contextThemeWrapper = new ContextThemeWrapper(context, i);
        } else {
            contextThemeWrapper = context;
            i3 = i;
        }
        TypedArray obtainStyledAttributes =
                contextThemeWrapper.obtainStyledAttributes(i3, Styleables.SHAPE_APPEARANCE);
        try {
            ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
            // Example: index 0 set to 1 and only index 3 set to 0 gives the top-left corner family
            // 0 and the other three corners family 1. With index 0 absent, every family defaults
            // to 0.
            int i4 = obtainStyledAttributes.getInt(0, 0);
            int i5 = obtainStyledAttributes.getInt(3, i4);
            int i6 = obtainStyledAttributes.getInt(4, i4);
            int i7 = obtainStyledAttributes.getInt(2, i4);
            int i8 = obtainStyledAttributes.getInt(1, i4);
            // The shared size is read first so that the four per-corner reads can fall back to it.
            RectMeasurer readCornerSize = readCornerSize(obtainStyledAttributes, 5, absoluteCornerSize);
            RectMeasurer readCornerSize2 = readCornerSize(obtainStyledAttributes, 8, readCornerSize);
            RectMeasurer readCornerSize3 = readCornerSize(obtainStyledAttributes, 9, readCornerSize);
            RectMeasurer readCornerSize4 = readCornerSize(obtainStyledAttributes, 7, readCornerSize);
            RectMeasurer readCornerSize5 = readCornerSize(obtainStyledAttributes, 6, readCornerSize);
            builder.topLeftCorner = CornerFamilyUtils.newAdapter(i5);
            builder.topLeftCornerSize = readCornerSize2;
            builder.topRightCorner = CornerFamilyUtils.newAdapter(i6);
            builder.topRightCornerSize = readCornerSize3;
            builder.bottomRightCorner = CornerFamilyUtils.newAdapter(i7);
            builder.bottomRightCornerSize = readCornerSize4;
            builder.bottomLeftCorner = CornerFamilyUtils.newAdapter(i8);
            builder.bottomLeftCornerSize = readCornerSize5;
            return builder;
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            obtainStyledAttributes.recycle();
        }
    }

    public static ShapeAppearanceBuilder fromAttributeSet(
            Context context,
            AttributeSet attributeSet,
            int i,
            int i2) {
        // A zero absolute size is the fallback when the style defines no corner size.
        AbsoluteCornerSize x = new AbsoluteCornerSize(0);
        TypedArray obtainStyledAttributes =
                context.obtainStyledAttributes(attributeSet, Styleables.MATERIAL_SHAPE, i, i2);
        // Both ids default to 0; as fromAttributes shows, a zero second id makes the first id be
        // read directly as the style.
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        // Recycled before fromAttributes runs, since that method obtains its own TypedArray.
        obtainStyledAttributes.recycle();
        return fromAttributes(context, resourceId, resourceId2, x);
    }

    public static RectMeasurer readCornerSize(
            TypedArray typedArray,
            int i,
            RectMeasurer cornerSize) {
        // peekValue returns null when the attribute is absent, and the supplied default is then
        // used.
        TypedValue peekValue = typedArray.peekValue(i);
        if (peekValue == null) {
            return cornerSize;
        }
        int i2 = peekValue.type;
        // This is TYPE_DIMENSION, converted to whole pixels with the display metrics. For example,
        // 8dp at density 2 gives 16.
        if (i2 == 5) {
            return new AbsoluteCornerSize(
                    TypedValue.complexToDimensionPixelSize(
                            peekValue.data, typedArray.getResources().getDisplayMetrics()));
        }
        // This is TYPE_FRACTION with a base of 1, so a value of 50% becomes a RelativeCornerSize
        // of 0.5.
        if (i2 == 6) {
            return new RelativeCornerSize(peekValue.getFraction(1.0F, 1.0F));
        }
        // Any other type, such as a plain integer or a reference, falls back to the default.
        return cornerSize;
    }

    /**
     * True only when all three checks pass: every edge is exactly MultiTypeHelper, all four sizes
     * measure to the same float for rectF, and every corner is a RoundedCornerTreatment or a
     * subclass of it. The sizes are compared with exact float equality, so 4.0 and 4.0001 count as
     * different.
     */
    public final boolean isRoundRect(RectF rectF) {
        boolean z = this.leftEdge.getClass().equals(MultiTypeHelper.class)
                && this.rightEdge.getClass().equals(MultiTypeHelper.class)
                && this.topEdge.getClass().equals(MultiTypeHelper.class)
                && this.bottomEdge.getClass().equals(MultiTypeHelper.class);
        float measure = this.topLeftCornerSize.measure(rectF);
        boolean z2 = this.topRightCornerSize.measure(rectF) == measure
                && this.bottomLeftCornerSize.measure(rectF) == measure
                && this.bottomRightCornerSize.measure(rectF) == measure;
        boolean z3 = (this.topRightCorner instanceof RoundedCornerTreatment)
                && (this.topLeftCorner instanceof RoundedCornerTreatment)
                && (this.bottomRightCorner instanceof RoundedCornerTreatment)
                && (this.bottomLeftCorner instanceof RoundedCornerTreatment);
        return z && z2 && z3;
    }

    /**
     * Copies field references, so the builder shares the same treatment, size and edge objects
     * with this model.
     */
    public final ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        builder.topLeftCornerSize = this.topLeftCornerSize;
        builder.topRightCornerSize = this.topRightCornerSize;
        builder.bottomRightCornerSize = this.bottomRightCornerSize;
        builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        builder.topEdge = this.topEdge;
        builder.rightEdge = this.rightEdge;
        builder.bottomEdge = this.bottomEdge;
        builder.leftEdge = this.leftEdge;
        return builder;
    }

    /**
     * Only the four sizes pass through the transform, in the order top-left, top-right,
     * bottom-left, bottom-right. Treatments and edges are carried over unchanged from toBuilder.
     */
    public final ShapeAppearanceModel transformCornerSizes(ShapeAppearanceTransform shapeAppearanceTransform) {
        ShapeAppearanceBuilder builder = toBuilder();
        builder.topLeftCornerSize = shapeAppearanceTransform.apply(this.topLeftCornerSize);
        builder.topRightCornerSize = shapeAppearanceTransform.apply(this.topRightCornerSize);
        builder.bottomLeftCornerSize = shapeAppearanceTransform.apply(this.bottomLeftCornerSize);
        builder.bottomRightCornerSize =
                shapeAppearanceTransform.apply(this.bottomRightCornerSize);
        return builder.build();
    }

    // Leaves every corner and edge unset.
    public ShapeAppearanceModel(int i) {}
}

/*
 * Value object for one storyboard item: scene size and clip duration as strings, six sets of
 * transform values, and a mutable canonical position. equals, hashCode and toString all cover
 * every field, including canonicalX and canonicalY. The constructor sets both of those to 0, and
 * they can change afterwards.
 */
package renvolix;

public final class StoryBoardValue {
    public final String sceneWidth;
    public final String sceneHeight;
    public final String clipDuration;
    public final TransformValues transformValueScaleX;
    public final TransformValues transformValueScaleY;
    public final TransformValues transformValueTransX;
    public final TransformValues transformValueTransY;
    public final TransformValues transformValueRotation;
    public final TransformValues transformValueOpacity;
    /**
     * Mutable yet part of equals and hashCode, so changing it while the object sits in a
     * hash-based collection leaves it under a stale hash there.
     */
    public float canonicalX;
    public float canonicalY;

    public StoryBoardValue(
        String sceneWidth,
        String sceneHeight,
        String clipDuration,
        TransformValues scaleX,
        TransformValues scaleY,
        TransformValues transX,
        TransformValues transY,
        TransformValues rotation,
        TransformValues opacity
    ) {
        this.sceneWidth = sceneWidth;
        this.sceneHeight = sceneHeight;
        this.clipDuration = clipDuration;
        this.transformValueScaleX = scaleX;
        this.transformValueScaleY = scaleY;
        this.transformValueTransX = transX;
        this.transformValueTransY = transY;
        this.transformValueRotation = rotation;
        this.transformValueOpacity = opacity;
        this.canonicalX = 0.0f;
        this.canonicalY = 0.0f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StoryBoardValue) {
                StoryBoardValue that = (StoryBoardValue) other;
                // Strings are compared null-safely, but each transform field is compared by
                // calling equals on this object's value, so those values must be non-null.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sceneWidth, that.sceneWidth)
                    || !kotlin.jvm.internal.Intrinsics.areEqual(this.sceneHeight, that.sceneHeight)
                    || !kotlin.jvm.internal.Intrinsics.areEqual(this.clipDuration, that.clipDuration)) return false;
                if (!this.transformValueScaleX.equals(that.transformValueScaleX)) return false;
                if (!this.transformValueScaleY.equals(that.transformValueScaleY)) return false;
                if (!this.transformValueTransX.equals(that.transformValueTransX)) return false;
                if (!this.transformValueTransY.equals(that.transformValueTransY)) return false;
                if (!this.transformValueRotation.equals(that.transformValueRotation)) return false;
                if (!this.transformValueOpacity.equals(that.transformValueOpacity)) return false;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // keeps equals consistent with Float.hashCode.
                if (Float.compare(this.canonicalX, that.canonicalX) != 0) return false;
                return Float.compare(this.canonicalY, that.canonicalY) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode is called on sceneWidth directly, so sceneWidth must be non-null. Each
        // transform hash is added to the running result before it is multiplied by 31.
        int result = sceneWidth.hashCode();
        result = LogUtils.combine(31 * result, 31, sceneHeight);
        result = LogUtils.combine(result, 31, clipDuration);
        result = 31 * (transformValueScaleX.hashCode() + result);
        result = 31 * (transformValueScaleY.hashCode() + result);
        result = 31 * (transformValueTransX.hashCode() + result);
        result = 31 * (transformValueTransY.hashCode() + result);
        result = 31 * (transformValueRotation.hashCode() + result);
        result = 31 * (transformValueOpacity.hashCode() + result);
        result = CommonUtils6.hashScaled(canonicalX, result, 31);
        return Float.hashCode(canonicalY) + result;
    }

    @Override
    public final String toString() {
        float x = this.canonicalX;
        float y = this.canonicalY;
        StringBuilder sb = CommonUtils.newBuilderFromFive(
            "StoryBoardValue(sceneWidth=", sceneWidth,
            ", sceneHeight=", sceneHeight,
            ", clipDuration="
        );
        sb.append(clipDuration);
        sb.append(", transformValueScaleX=");
        sb.append(transformValueScaleX);
        sb.append(", transformValueScaleY=");
        sb.append(transformValueScaleY);
        sb.append(", transformValueTransX=");
        sb.append(transformValueTransX);
        sb.append(", transformValueTransY=");
        sb.append(transformValueTransY);
        sb.append(", transformValueRotation=");
        sb.append(transformValueRotation);
        sb.append(", transformValueOpacity=");
        sb.append(transformValueOpacity);
        sb.append(", canonicalX=");
        sb.append(x);
        sb.append(", canonicalY=");
        return TextHelper.appendFloat(sb, ")", y);
    }
}

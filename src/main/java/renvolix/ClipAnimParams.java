/*
 * Holds a clip's fixed duration and its mutable alpha, scale and canonical position, with
 * value-based equality, hashing and a readable string form.
 */
package renvolix;

public final class ClipAnimParams {
    public final long clipDuration;
    public float alpha;
    public float scaleXY;
    public float canonicalX;
    public float canonicalY;

    /**
     * Only the duration comes from the arguments; the object starts fully opaque, at unit scale
     * and at the origin.
     */
    public ClipAnimParams(long j, int i) {
        this.clipDuration = j;
        this.alpha = 1f;
        this.scaleXY = 1f;
        this.canonicalX = 0f;
        this.canonicalY = 0f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        if (!(other instanceof ClipAnimParams)) return false;
        ClipAnimParams that = (ClipAnimParams) other;
        return clipDuration == that.clipDuration
                && Float.compare(alpha, that.alpha) == 0
                && Float.compare(scaleXY, that.scaleXY) == 0
                && Float.compare(canonicalX, that.canonicalX) == 0
                && Float.compare(canonicalY, that.canonicalY) == 0;
    }

    @Override
    public final int hashCode() {
        // The duration's hash is multiplied by 31, and each float is folded in field order with
        // hashScaled; canonicalY's hash is added last. Since the float fields are mutable and
        // hashed, changing them while the object is a hash key breaks lookups.
        int i = Long.hashCode(clipDuration) * 31;
        i = CommonUtils6.hashScaled(alpha, i, 31);
        i = CommonUtils6.hashScaled(scaleXY, i, 31);
        i = CommonUtils6.hashScaled(canonicalX, i, 31);
        return Float.hashCode(canonicalY) + i;
    }

    @Override
    public final String toString() {
        long d = this.clipDuration;
        float f = this.alpha;
        float f2 = this.scaleXY;
        float f3 = this.canonicalX;
        float f4 = this.canonicalY;
        StringBuilder sb = new StringBuilder();
        sb.append("OverlayClipValue(clipDuration=");
        sb.append(d);
        sb.append(", alpha=");
        sb.append(f);
        sb.append(", scaleXY=");
        sb.append(f2);
        sb.append(", canonicalX=");
        sb.append(f3);
        sb.append(", canonicalY=");
        sb.append(f4);
        sb.append(")");
        return sb.toString();
    }
}

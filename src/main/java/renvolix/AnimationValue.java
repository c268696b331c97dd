package renvolix;

public final class AnimationValue {
    public final String transX;
    public final String transY;
    public final String angle;

    public AnimationValue(String transX2, String transY2, String angle2) {
        this.transX = transX2;
        this.transY = transY2;
        this.angle = angle2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimationValue) || !kotlin.jvm.internal.Intrinsics.areEqual(this.transX, ((AnimationValue) obj).transX) || !kotlin.jvm.internal.Intrinsics.areEqual(this.transY, ((AnimationValue) obj).transY) || !kotlin.jvm.internal.Intrinsics.areEqual(this.angle, ((AnimationValue) obj).angle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.angle.hashCode() + LogUtils.combine(this.transX.hashCode() * 31, 31, this.transY);
    }

    @Override
    public String toString() {
        StringBuilder sb = CommonUtils.newBuilderFromFive("AnimationValue(transX='", this.transX, "', transY='", this.transY, "', angle='");
        return StringFormatUtils.prependAppend(this.angle, "')", sb);
    }
}

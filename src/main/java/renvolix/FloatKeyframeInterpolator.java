/*
 * Keyframe animation value source for floats. Both getValue and getCurrentValue go through
 * valueAt, which lets an installed valueBinder supply the value and otherwise lerps between the
 * keyframe's cached start and end values.
 */
package renvolix;

import java.util.List;

public final class FloatKeyframeInterpolator extends ListBase {
    @Override
    public final Object getValue(KeyframeData keyframe, float keyframeProgress) {
        return this.valueAt(keyframe, keyframeProgress);
    }

    public final float getCurrentValue() {
        return this.valueAt(this.currentKeyframe(), this.keyframeProgress());
    }

    public final float valueAt(KeyframeData keyframe, float progress) {
        Float startValue = (Float) keyframe.startValue;
        Float endValue = (Float) keyframe.endValue;
        if (startValue != null && endValue != null) {
            ParamBinder binder = this.valueBinder;
            // A non-null binder result wins; a null result, or no binder at all, falls through to
            // the keyframe's own values.
            Float res = binder == null ? null :
                    (Float) binder.apply(keyframe.startFrame, keyframe.endFrame, startValue, endValue, progress, this.rawKeyframeProgress(), this.progress);
            if (res != null) {
                return res.floatValue();
            }
            // -3.9876458E6F marks a cache slot that is not filled yet
            if (keyframe.startProgressCache == -3.9876458E6F) {
                keyframe.startProgressCache = startValue;
            }
            // Each cache is filled only while it holds the marker, so later calls keep the first
            // cached value even if startValue or endValue change.
            float startCache = keyframe.startProgressCache;
            if (keyframe.endProgressCache == -3.9876458E6F) {
                keyframe.endProgressCache = endValue;
            }
            return MathUtils2.lerp(startCache, keyframe.endProgressCache, progress);
        } else {
            ThrowHelper3.throwIllegalState("Missing values for keyframe.");
            return 0.0F;
        }

    }

    public FloatKeyframeInterpolator(List keyframes) {
        super(keyframes);
    }
}

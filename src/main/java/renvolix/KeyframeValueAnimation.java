/*
 * Interpolates keyframe values of the kind picked by mode: 0 for gradient colors, 1 for points and
 * 2 for scales. The constructor creates one mutable result object and stores it in value. Each
 * evaluation overwrites that object and returns it, so a caller holding an earlier result sees it
 * change. For points and scales, a non-null paramBinder inherited from ListBase may supply the
 * value instead. Its non-null result is returned directly, and a null result falls back to
 * built-in interpolation.
 */
package renvolix;

import android.graphics.PointF;

import java.util.List;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.ScaleXY;

public final class KeyframeValueAnimation extends ListBase {
    public final int type;
    public final Object value;

    public KeyframeValueAnimation(List keyframes, int mode) {
        super(keyframes);
        this.type = mode;
        switch (mode) {
            case 1:
                this.value = new PointF();
                return;
            case 2:
                this.value = new ScaleXY();
                return;
            default:
                // The reusable gradient is sized from the first keyframe's start colors. An empty
                // keyframe list fails at get(0), and a null start value gives a zero-length
                // gradient.
                GradientColor startValue = (GradientColor) ((Keyframe) keyframes.get(0)).startValue;
                int colorCount = startValue != null ? startValue.getColors().length : 0;
                this.value = new GradientColor(new float[colorCount], new int[colorCount]);
                return;
        }
    }

    @Override
    public final Object getValue(Keyframe keyframe, float keyframeProgress) {
        switch (this.type) {
            case 0:
                GradientColor result = (GradientColor) this.value;
                GradientColor startValue = (GradientColor) keyframe.startValue;
                GradientColor endValue = (GradientColor) keyframe.endValue;
                int[] startColors = startValue.getColors();
                int startValueLength = startColors.length;
                int[] endColors = endValue.getColors();
                // Gradients are blended stop by stop, so differing stop counts cannot be paired.
                // For example, 3 against 4 colors logs a warning and returns null.
                if (startValueLength != endColors.length) {
                    com.airbnb.lottie.utils.Logger.warning("Cannot interpolate between gradients. Lengths vary (" + startColors.length + " vs " + endColors.length + ")");
                    return null;
                }
                for (int i = 0; i < startColors.length; i++) {
                    // Each stop's position and color use the same keyframeProgress and are written
                    // into the shared result's arrays in place.
                    float[] positions = result.getPositions();
                    float startPosition = startValue.getPositions()[i];
                    float endPosition = endValue.getPositions()[i];
                    positions[i] = MathUtils2.lerp(startPosition, endPosition, keyframeProgress);
                    result.getColors()[i] = CommonUtils5.blendColors(keyframeProgress, startColors[i], endColors[i]);
                }
                return result;
            case 1:
                // In this path both axes use keyframeProgress, while getValueForProgress can pass
                // a separate progress for each axis.
                return getPointValue(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
            default:
                ScaleXY result2 = (ScaleXY) this.value;
                Object obj = keyframe.startValue;
                if (obj != null) {
                    Object obj2 = keyframe.endValue;
                    if (obj2 != null) {
                        ScaleXY startTransform = (ScaleXY) obj;
                        ScaleXY endTransform = (ScaleXY) obj2;
                        ParamBinder binder = this.paramBinder;
                        if (binder != null) {
                            // The binder receives the frame range, both end values, the raw
                            // progress, the interpolated progress and the overall progress.
                            ScaleXY value = (ScaleXY) binder.apply(keyframe.startFrame, keyframe.endFrame, startTransform, endTransform, keyframeProgress, getInterpolatedProgress(), this.progress);
                            if (value != null) {
                                return value;
                            }
                        }
                        float x = MathUtils2.lerp(startTransform.getScaleX(), endTransform.getScaleX(), keyframeProgress);
                        float y = MathUtils2.lerp(startTransform.getScaleY(), endTransform.getScaleY(), keyframeProgress);
                        // This reuses the ScaleXY created in the constructor instead of allocating
                        // a new one per frame.
                        result2.set(x, y);
                        return result2;
                    }
                }
                // This is reached when either end value is null. The null return matters only if
                // throwIllegalState returns normally.
                Logger2.throwIllegalState("Missing values for keyframe.");
                return null;
        }
    }

    @Override
    public Object getValueForProgress(Keyframe keyframe, float keyframeProgress, float startProgress, float endProgress) {
        // Only points use separate start and end progress values. Gradients and scales defer to
        // ListBase's handling.
        switch (this.type) {
            case 1:
                return getPointValue(keyframe, keyframeProgress, startProgress, endProgress);
            default:
                return super.getValueForProgress(keyframe, keyframeProgress, startProgress, endProgress);
        }
    }

    /**
     * The x and y values are interpolated with their own progress arguments. keyframeProgress only
     * reaches the binder.
     */
    public PointF getPointValue(Keyframe keyframe, float keyframeProgress, float animatableXProgress, float animatableYProgress) {
        PointF result = (PointF) this.value;
        Object obj = keyframe.startValue;
        if (obj != null) {
            Object end = keyframe.endValue;
            if (end != null) {
                PointF startValue = (PointF) obj;
                PointF endValue = (PointF) end;
                ParamBinder binder = this.paramBinder;
                if (binder != null) {
                    PointF value = (PointF) binder.apply(keyframe.startFrame, keyframe.endFrame, startValue, endValue, keyframeProgress, getInterpolatedProgress(), this.progress);
                    if (value != null) {
                        return value;
                    }
                }
                float startX = startValue.x;
                float endX = endValue.x;
                result.set(LogUtils.interpolate(endX, startX, animatableXProgress, startX), LogUtils.interpolate(endValue.y, startValue.y, animatableYProgress, startValue.y));
                return result;
            }
        }
        Logger2.throwIllegalState("Missing values for keyframe.");
        return null;
    }
}

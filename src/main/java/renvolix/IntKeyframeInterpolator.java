package renvolix;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;
import com.garrilia.story.android.StringDecoder;

import java.util.List;

public class IntKeyframeInterpolator extends AbstractTypedList {
    public IntKeyframeInterpolator(List<Keyframe<Integer>> list) {
        super(list);
    }

    @Override
    Object getValue(Keyframe keyframe, float keyframeProgress) {
        return interpolateInt(keyframe, keyframeProgress);
    }

    Integer interpolateInt(Keyframe<Integer> keyframe, float keyframeProgress) {
        return computeValue(keyframe, keyframeProgress);
    }

    public int computeValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else if (this.valueCallback != null) {
            Integer num = (Integer) this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame.floatValue(), keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(), getProgress());
            if (num != null) {
                return num.intValue();
            }
        }
        return GammaEvaluator.evaluate(MiscUtils.clamp(keyframeProgress, 0.0f, 1.0f), keyframe.startValue.intValue(), keyframe.endValue.intValue());
    }

    public int getStartProgress() {
        return computeValue(getCurrentKeyframe(), getInterpolatedProgress());
    }
}

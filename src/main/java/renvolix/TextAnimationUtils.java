package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.TextAnimation;
import com.garrilia.story.bean.TransformData;
import kotlin.jvm.internal.Intrinsics;

public final class TextAnimationUtils {
    private static final String MODE_ENTER = StringDecoder.decode("");
    private static final String MODE_ENTER_EXIT = StringDecoder.decode("");
    private static final String MODE_EXIT = StringDecoder.decode("");
    private static final String MODE_REVERSE = StringDecoder.decode("");

    public static final String LEVEL_NONE = StringDecoder.decode("");
    public static final String LEVEL_CHAR = StringDecoder.decode("");
    public static final String LEVEL_WORD = StringDecoder.decode("");
    public static final String LEVEL_LINE = StringDecoder.decode("");
    public static final String LEVEL_ALL = StringDecoder.decode("");

    public static final float getStartTime(TextAnimation textAnimation) {
        Intrinsics.checkNotNullParameter(textAnimation, StringDecoder.decode(""));
        return textAnimation.getTransformAnimation().getTimeRange().get(0);
    }

    public static final float progressOf(TextAnimation anim, float elapsed, float startTime) {
        Intrinsics.checkNotNullParameter(anim, StringDecoder.decode(""));
        return (elapsed - startTime) / anim.getTransformAnimation().getElementAnimationDuration();
    }

    public static final boolean isActiveAt(TextAnimation textAnimation, float elapsed) {
        Intrinsics.checkNotNullParameter(textAnimation, StringDecoder.decode(""));
        return elapsed >= getStartTime(textAnimation) && elapsed <= getEndTime(textAnimation);
    }

    public static final float getEndTime(TextAnimation textAnimation) {
        Intrinsics.checkNotNullParameter(textAnimation, StringDecoder.decode(""));
        return textAnimation.getTransformAnimation().getTimeRange().get(1);
    }

    public static final float scaleXAt(TextAnimation anim, float progress) {
        Intrinsics.checkNotNullParameter(anim, StringDecoder.decode(""));
        TransformData transformData = anim.getTransformAnimation().getTransformData();
        if (isEnterMode(anim)) {
            return transformData.getScaleX() - ((transformData.getScaleX() - 1) * progress);
        }
        return ((transformData.getScaleX() - 1) * progress) + 1;
    }

    public static final float getDuration(TextAnimation textAnimation) {
        Intrinsics.checkNotNullParameter(textAnimation, StringDecoder.decode(""));
        return getEndTime(textAnimation) - getStartTime(textAnimation);
    }

    public static final float scaleYAt(TextAnimation anim, float progress) {
        Intrinsics.checkNotNullParameter(anim, StringDecoder.decode(""));
        TransformData transformData = anim.getTransformAnimation().getTransformData();
        if (isEnterMode(anim)) {
            return transformData.getScaleY() - ((transformData.getScaleY() - 1) * progress);
        }
        return ((transformData.getScaleY() - 1) * progress) + 1;
    }

    public static final float rotationAt(TextAnimation anim, float progress) {
        Intrinsics.checkNotNullParameter(anim, StringDecoder.decode(""));
        TransformData transformData = anim.getTransformAnimation().getTransformData();
        if (isEnterMode(anim)) {
            return transformData.getRotation() * (1 - progress);
        }
        return transformData.getRotation() * progress;
    }

    public static final boolean isReverseMode(TextAnimation textAnimation) {
        Intrinsics.checkNotNullParameter(textAnimation, StringDecoder.decode(""));
        return Intrinsics.areEqual(MODE_ENTER_EXIT, textAnimation.getTransformAnimation().getAnimationMode()) || Intrinsics.areEqual(MODE_REVERSE, textAnimation.getTransformAnimation().getAnimationMode());
    }

    public static final float translateXAt(TextAnimation anim, float progress) {
        Intrinsics.checkNotNullParameter(anim, StringDecoder.decode(""));
        TransformData transformData = anim.getTransformAnimation().getTransformData();
        if (isEnterMode(anim)) {
            return transformData.getTranslationX() * (1 - progress);
        }
        return transformData.getTranslationX() * progress;
    }

    public static final boolean isEnterMode(TextAnimation textAnimation) {
        Intrinsics.checkNotNullParameter(textAnimation, StringDecoder.decode(""));
        return Intrinsics.areEqual(MODE_ENTER, textAnimation.getTransformAnimation().getAnimationMode()) || Intrinsics.areEqual(MODE_ENTER_EXIT, textAnimation.getTransformAnimation().getAnimationMode());
    }

    public static final float translateYAt(TextAnimation anim, float progress) {
        Intrinsics.checkNotNullParameter(anim, StringDecoder.decode(""));
        TransformData transformData = anim.getTransformAnimation().getTransformData();
        if (isEnterMode(anim)) {
            return transformData.getTranslationY() * (1 - progress);
        }
        return transformData.getTranslationY() * progress;
    }

    public static final Easing getTimeInterpolator(TextAnimation textAnimation) {
        Intrinsics.checkNotNullParameter(textAnimation, StringDecoder.decode(""));
        return AnimationTypeParser.fromName(textAnimation.getTransformAnimation().getTimeTransitionType());
    }
}

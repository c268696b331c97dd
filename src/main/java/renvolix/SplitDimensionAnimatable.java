/*
 * Combines separate x and y animatable values into one split-dimension animation. It has no
 * keyframe list of its own, so keyframes must come from its two parts.
 */
package renvolix;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

public final class SplitDimensionAnimatable implements KeyedCollection {
    public final PageListAdapter xValue;
    public final PageListAdapter yValue;

    @Override
    public final KeyframeAnimation getSource() {
        // Both sources must be FloatKeyframeAnimation instances, or the casts throw
        // ClassCastException.
        return new SplitDimensionKeyframeAnimation((FloatKeyframeAnimation)this.xValue.getSource(), (FloatKeyframeAnimation)this.yValue.getSource());
    }

    @Override
    public final List getItems() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isEmpty() {
        // Empty only when both dimensions are empty.
        return this.xValue.isEmpty() && this.yValue.isEmpty();
    }

    public SplitDimensionAnimatable(PageListAdapter xValue, PageListAdapter yValue) {
        super();
        this.xValue = xValue;
        this.yValue = yValue;
    }
}

package renvolix;

import android.graphics.PointF;

public class ShapeTransform implements ContentModelData {

    private final Anchor anchor;
    private final AdProvider<PointF, PointF> positionPath;
    private final RequestChainFactory rotation;
    private final FloatKeyframeAnimator scaleX;
    private final IntegerKeyframeAnimation skew;
    private final FloatKeyframeAnimator scaleY;
    private final FloatKeyframeAnimator startOpacity;
    private final FloatKeyframeAnimator opacity;
    private final FloatKeyframeAnimator endOpacity;

    public ShapeTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public ShapeTransform(
            Anchor anchor,
            AdProvider<PointF, PointF> positionPath,
            RequestChainFactory rotation, FloatKeyframeAnimator scaleX,
            IntegerKeyframeAnimation skew, FloatKeyframeAnimator scaleY,
            FloatKeyframeAnimator startOpacity,
            FloatKeyframeAnimator opacity,
            FloatKeyframeAnimator endOpacity) {

        this.anchor = anchor;
        this.positionPath = positionPath;
        this.rotation = rotation;
        this.scaleX = scaleX;
        this.skew = skew;
        this.scaleY = scaleY;
        this.startOpacity = startOpacity;
        this.opacity = opacity;
        this.endOpacity = endOpacity;
    }

    @Override
    public TreeNode createContent(com.airbnb.lottie.LottieDrawable f, AnimationHost layer) {
        return null;
    }

    public Anchor getAnchor() {

        return anchor;
    }

    public AdProvider<PointF, PointF> getPositionPath() {

        return positionPath;
    }

    public RequestChainFactory getRotation() {

        return rotation;
    }

    public FloatKeyframeAnimator getScaleX() {

        return scaleX;
    }

    public IntegerKeyframeAnimation getSkew() {

        return skew;
    }

    public FloatKeyframeAnimator getScaleY() {

        return scaleY;
    }

    public FloatKeyframeAnimator getStartOpacity() {
        return startOpacity;
    }

    public FloatKeyframeAnimator getOpacity() {
        return opacity;
    }

    public FloatKeyframeAnimator getEndOpacity() {
        return endOpacity;
    }

    public ContentTransform createAnimator() {

        return new ContentTransform(this);
    }
}

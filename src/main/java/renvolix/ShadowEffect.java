package renvolix;

import android.graphics.Color;

public final class ShadowEffect implements Disposable {

    public final Object source;

    public final IntKeyframeAnimation color;
    public final FloatKeyframeAnimation alpha;
    public final FloatKeyframeAnimation angle;
    public final FloatKeyframeAnimation distance;
    public final FloatKeyframeAnimation blurRadius;

    public boolean dirty = true;

    public ShadowEffect(final Disposable source, final LayerBuilder layerBuilder,
                        final StoryMediaHelper transform) {
        super();

        this.source = source;
        this.color = (IntKeyframeAnimation) ((ColorValueSource) transform.context).createProvider();
        this.color.addListener(this);
        layerBuilder.addAnimation(color);
        this.alpha = (FloatKeyframeAnimation) ((FloatValueSource) transform.cacheDir).createAnimation();
        this.alpha.addListener(this);
        layerBuilder.addAnimation(alpha);
        this.angle = (FloatKeyframeAnimation) ((FloatValueSource) transform.brandDir).createAnimation();
        this.angle.addListener(this);
        layerBuilder.addAnimation(angle);
        this.distance = (FloatKeyframeAnimation) ((FloatValueSource) transform.outputFile).createAnimation();
        this.distance.addListener(this);
        layerBuilder.addAnimation(distance);
        this.blurRadius = (FloatKeyframeAnimation) ((FloatValueSource) transform.defaultDir).createAnimation();
        this.blurRadius.addListener(this);
        layerBuilder.addAnimation(blurRadius);
    }

    @Override
    public final void dispose() {
        dirty = true;
        ((Disposable) source).dispose();
    }

    public final void applyShadow(final MaskPaint shadowPaint) {
        if (!dirty) {
            return;
        }

        dirty = false;
        final double radian = angle.getValue() * (Math.PI / 180);
        final float dist = distance.getValue();
        final float dx = (float) Math.sin(radian) * dist;
        final float dy = (float) Math.cos(radian + Math.PI) * dist;
        final int shadowColor = color.getValue();

        shadowPaint.setShadowLayer(
            blurRadius.getValue(),
            dx,
            dy,
            Color.argb(Math.round(alpha.getValue()),
                Color.red(shadowColor),
                Color.green(shadowColor),
                Color.blue(shadowColor))
        );
    }

    public final void observeShadow(final ParamBinder shadowEffect) {
        alpha.setCallback(new ShadowObserver(shadowEffect));
    }

}

package renvolix;

import android.graphics.Color;
import android.graphics.Paint;

public class DropShadow implements ValueAnimation.ValueChangeListener {

    private final ValueAnimation.ValueChangeListener listener;
    private final ValueAnimation<Integer, Integer> colorAnimation;
    private final ValueAnimation<Float, Float> opacityAnimation;
    private final ValueAnimation<Float, Float> angleAnimation;
    private final ValueAnimation<Float, Float> distanceAnimation;
    private final ValueAnimation<Float, Float> blurAnimation;
    private boolean dirty = true;

    public DropShadow(ValueAnimation.ValueChangeListener listener, AnimationHost animationHost, ShadowValues shadowEffect) {
        this.listener = listener;

        this.colorAnimation = shadowEffect.getColor().createAnimation();
        this.colorAnimation.addListener(this);
        animationHost.addAnimation(this.colorAnimation);


        this.opacityAnimation = shadowEffect.getOpacity().createAnimation();
        this.opacityAnimation.addListener(this);
        animationHost.addAnimation(this.opacityAnimation);


        this.angleAnimation = shadowEffect.getAngle().createAnimation();
        this.angleAnimation.addListener(this);
        animationHost.addAnimation(this.angleAnimation);


        this.distanceAnimation = shadowEffect.getDistance().createAnimation();
        this.distanceAnimation.addListener(this);
        animationHost.addAnimation(this.distanceAnimation);


        this.blurAnimation = shadowEffect.getBlur().createAnimation();
        this.blurAnimation.addListener(this);
        animationHost.addAnimation(this.blurAnimation);
    }

    public void applyTo(Paint paint) {
        if (!dirty) {
            return;
        }

        this.dirty = false;
        double radians = Math.toRadians(this.angleAnimation.getValue());
        float distance = this.distanceAnimation.getValue();
        float dx = (float) Math.sin(radians) * distance;
        float dy = (float) Math.cos(radians + Math.PI) * distance;
        int color = this.colorAnimation.getValue();
        int alpha = Math.round(this.opacityAnimation.getValue());
        int colorWithAlpha = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
        float radius = this.blurAnimation.getValue();
        paint.setShadowLayer(radius, dx, dy, colorWithAlpha);
    }

    public void setColorCallback(ValueProvider<Integer> callback) {
        this.colorAnimation.setValueCallback(callback);
    }

    public void setOpacityCallback(final ValueProvider<Float> callback) {
        if (callback == null) {
            this.opacityAnimation.setValueCallback(null);
            return;
        }
        this.opacityAnimation.setValueCallback(new ValueProvider() {
            public Float scaledValue(FrameInfo2<Float> frameInfo2) {
                Float callbackValue = (Float) callback.getValue(frameInfo2);
                if (callbackValue == null) {
                    return null;
                }
                // Percent opacity mapped onto the 0..255 alpha range
                return callbackValue * 2.55f;
            }

            @Override
            public Object getValue(FrameInfo2 frameInfo2) {
                return scaledValue(frameInfo2);
            }
        });
    }


    public void setAngleCallback(ValueProvider<Float> callback) {
        this.angleAnimation.setValueCallback(callback);
    }

    public void setDistanceCallback(ValueProvider<Float> callback) {
        this.distanceAnimation.setValueCallback(callback);
    }

    public void setBlurCallback(ValueProvider<Float> callback) {
        this.blurAnimation.setValueCallback(callback);
    }


    @Override
    public void onValueChanged() {
        this.dirty = true;
        this.listener.onValueChanged();
    }
}

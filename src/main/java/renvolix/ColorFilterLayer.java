/*
 * A stroke content that paints with an animated color and, when a color-filter callback is
 * registered, an extra color-filter animation. The constructor pulls cap, join, miter, opacity,
 * width and dash settings from the shape for the stroke base, and builds the color animation. Both
 * animations are registered with the host layer, with this object as their listener. Each draw
 * call copies their current values into the inherited paint and then delegates to the base stroke
 * drawing.
 */
package renvolix;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

public class ColorFilterLayer extends AbstractStrokeContent {
    
    private final AnimationHost layer;
    private final String name;
    private final boolean hidden;
    private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilter;
    
    
    public ColorFilterLayer(LottieDrawable lottieDrawable, AnimationHost layer, StrokeShape solidLayer) {
        super(lottieDrawable, layer, solidLayer.getCapType().toPaintCap(), solidLayer.getJoinType().toPaintJoin(), solidLayer.getMiterLimit(), solidLayer.getOpacity(), solidLayer.getWidth(), solidLayer.getLineDashPattern(), solidLayer.getDashOffset());
        this.layer = layer;
        name = solidLayer.getName();
        hidden = solidLayer.isHidden();
        // The color animation is created from the shape's color and registered with the host
        // layer, so the host holds it for the lifetime of this object.
        BaseKeyframeAnimation<Integer, Integer> keyframeAnimation = solidLayer.getColor().createAnimation();
        colorAnimation = keyframeAnimation;
        keyframeAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
    }
    
    @Override
    public String getName() {
        return name;
    }
    
    @Override
    public void draw(Canvas canvas, Matrix matrix, int i) {
        // A hidden shape draws nothing at all, not even the base stroke.
        if (hidden) {
            return;
        }
        // The paint is updated before the base draw so the stroke uses the current frame's color.
        paint.setColor(colorAnimation.getValue());
        BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation = colorFilter;
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        super.draw(canvas, matrix, i);
    }
    
    @SuppressWarnings("ALL")
    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // The base class handles its own properties first, and only the two properties checked
        // below are handled here.
        super.addValueCallback(property, callback);
        if (property == LottieProperty.b) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>)callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // Any previous filter animation is taken off the host layer before it is replaced, so
            // the layer keeps at most one of them.
            if (colorFilter != null) {
                layer.removeAnimation(colorFilter);
            }
            // Passing a null callback clears the filter animation without creating a new one.
            if (callback == null) {
                colorFilter = null;
            } else {
                colorFilter = new ValueCallbackKeyframeAnimation<ColorFilter, ColorFilter>((LottieValueCallback<ColorFilter>)callback);
                colorFilter.addUpdateListener(this);
                layer.addAnimation(colorFilter);
            }
        }
    }
}

package renvolix;

import android.graphics.PointF;

import com.garrilia.story.android.StringDecoder;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.RectangleContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;

/**
 * Animatable rect shape
 */
public class RectangleShape implements ContentModel {
    private final String name;
    private final AnimatableValue<PointF, PointF> position;
    private final AnimatableValue<PointF, PointF> size;
    private final AnimatableFloatValue cornerRadius;
    private final boolean hidden;

    public RectangleShape(String name,
                          AnimatableValue<PointF, PointF> position, AnimatableValue<PointF, PointF> size,
                          AnimatableFloatValue cornerRadius,
                          boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(com.airbnb.lottie.LottieDrawable drawable, Layer layer) {
        return new RectangleContent(drawable, layer, this);
    }

    // getters

    public String getName() {
        return this.name;
    }

    public AnimatableFloatValue getCornerRadius() {
        return cornerRadius;
    }

    public AnimatableValue<PointF, PointF> getSize() {
        return size;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(this.position);
        sb.append(StringDecoder.decode(""));
        sb.append(this.size);
        sb.append("");
        return sb.toString();
    }
}

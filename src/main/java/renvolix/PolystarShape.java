package renvolix;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.ContentModel;

public class PolystarShape implements ContentModel {

    private final String name;
    private final AnimatableFloatValue points;
    private final AnimatableFloatValue position;
    private final AnimatableTransform rotation;
    private final boolean hidden;

    public PolystarShape(String name,
                         AnimatableFloatValue position,
                         AnimatableFloatValue points,
                         AnimatableTransform rotation,
                         boolean hidden) {
        this.name = name;
        this.position = position;
        this.points = points;
        this.rotation = rotation;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(com.airbnb.lottie.LottieDrawable drawable, Layer layer) {
        return new PolystarContent(drawable, layer, this);
    }

    // getters

    public String getName() {
        return name;
    }

    public AnimatableFloatValue getPosition() {
        return position;
    }

    public AnimatableFloatValue getPoints() {
        return points;
    }

    public AnimatableTransform getRotation() {
        return rotation;
    }

    public boolean isHidden() {
        return hidden;
    }
}

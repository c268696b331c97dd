package renvolix;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;

public class CornerRadiusShape implements ContentModel {
    private final String name;
    private final AnimatableValue<Float, Float> radius;

    public CornerRadiusShape(String name, AnimatableValue<Float, Float> radius) {
        this.name = name;
        this.radius = radius;
    }

    @Override
    public Content toContent(com.airbnb.lottie.LottieDrawable drawable, Layer layer) {
        return new CornerRadiusContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<Float, Float> getRadius() {
        return radius;
    }
}

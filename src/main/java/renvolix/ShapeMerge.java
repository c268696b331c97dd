package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.ContentModel;

public class ShapeMerge implements ContentModel {

    private final String name;
    private final int mergeMode;
    private final AnimatableShapeValue color;
    private final boolean hidden;

    public ShapeMerge(String name, int mergeMode, AnimatableShapeValue color, boolean hidden) {
        this.name = name;
        this.mergeMode = mergeMode;
        this.color = color;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(com.airbnb.lottie.LottieDrawable drawable, Layer layer) {
        return new MergeContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }

    public AnimatableShapeValue getColor() {
        return color;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + name + StringDecoder.decode("")
                + mergeMode + "";
    }
}

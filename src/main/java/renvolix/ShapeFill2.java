package renvolix;

import android.graphics.Path;

import com.garrilia.story.android.StringDecoder;

public class ShapeFill2 implements ContentModel {

    private final String name;
    private final boolean hidden;
    private final Path.FillType fillType;
    private final AnimatableColorValue color;
    private final AnimatableIntegerValue opacity;
    private final boolean alwaysVisible;

    public ShapeFill2(String name,
                      boolean hidden,
                      Path.FillType fillType,
                      AnimatableColorValue color,
                      AnimatableIntegerValue opacity,
                      boolean alwaysVisible) {
        this.name = name;
        this.hidden = hidden;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.alwaysVisible = alwaysVisible;
    }

    @Override
    public Content toContent(com.airbnb.lottie.f drawable, Layer layer) {
        return new FillContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }

    public AnimatableColorValue getColor() {
        return color;
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public boolean isAlwaysVisible() {
        return alwaysVisible;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + hidden + "";
    }
}

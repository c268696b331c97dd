/*
 * Shape path model holding a name, an index, a ListProviderFactory and a boolean flag. create
 * wraps the model in a Lottie ShapeContent for the given callback and layer, and toString prints
 * the name and index.
 */
package renvolix;

import com.airbnb.lottie.animation.content.ShapeContent;

public final class ShapePathType implements ItemFactory {
    public final ListProviderFactory create;
    public final boolean isEnabled;

    public final String name;

    public final int index;

    public ShapePathType(String str, int i, ListProviderFactory listProviderFactory, boolean z) {
        this.name = str;
        this.index = i;
        this.create = listProviderFactory;
        this.isEnabled = z;
    }

    @Override
    public final Processor create(DrawableCallback callback, LayerBuilder layerBuilder) {
        return new ShapeContent(callback, layerBuilder, this);
    }

    @Override
    public final String toString() {
        return CommonUtils.appendIntAndChar(new StringBuilder("ShapePath{name=").append(this.name).append(", index="), this.index, '}');
    }
}

package renvolix;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ItemFactory {
    public final String name;
    public final List shapes;
    public final boolean closed;

    public ShapeGroup(String name, List list, boolean closed) {
        this.name = name;
        shapes = list;
        this.closed = closed;
    }

    @Override
    public final Processor create(DrawableCallback drawable, LayerBuilder baseLayer) {
        return new ContentGroup(drawable, baseLayer, this);
    }

    @Override
    public final String toString() {
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
    }
}

/*
 * Immutable description of a Lottie shape fill: its name, whether filling is on, the path fill
 * type, color and opacity sources, and a hidden flag. create binds it to a drawable callback and a
 * layer by wrapping it in a ShapeFillContent.
 */
package renvolix;

import android.graphics.Path;
import com.airbnb.lottie.animation.content.Content;

public final class ShapeFill implements ItemFactory {
    public final String name;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final ListProviderFactory color;
    public final ListProviderFactory opacity;
    public final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, ListProviderFactory color,
                     ListProviderFactory opacity, boolean hidden) {
        super();
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    /**
     * Each call gives a new content object that shares this description.
     */
    @Override
    public final Content create(final DrawableCallback drawable, final LayerBuilder layer) {
        return new ShapeFillContent(drawable, layer, this);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ShapeFill{color=, fillEnabled=");
        builder.append(fillEnabled);
        builder.append('}');
        return builder.toString();
    }
}

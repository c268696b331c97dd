package renvolix;

import android.graphics.Canvas;

import com.garrilia.story.android.StringDecoder;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LayerGroup {
    private final float height;
    private final float width;
    private List<TextLayoutItem> layers;

    public LayerGroup(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getHeight() {
        return this.height;
    }

    // Draws from the last layer to the first, skipping layers inactive at the given time
    private final void drawLayers(float timeSeconds, Canvas canvas) {
        List<TextLayoutItem> layers = this.layers;
        if (layers != null) {
            for (int size = layers.size() - 1; -1 < size; size--) {
                TextLayoutItem layer = layers.get(size);
                if (layer.getOffsetX2() <= timeSeconds && timeSeconds <= layer.getTextWidth()) {
                    layer.drawLayout(timeSeconds, canvas);
                }
            }
        }
    }

    public final void draw(long timeUs, Canvas canvas, int canvasWidth, int canvasHeight) {
        Intrinsics.checkNotNullParameter(canvas, StringDecoder.decode("ExMHGwRT"));
        canvas.save();
        drawLayers(((float) timeUs) * 1.0f / 1000000, canvas);
        canvas.restore();
    }

    public final List<TextLayoutItem> getLayers() {
        return this.layers;
    }

    public final void setLayers(List<TextLayoutItem> list) {
        this.layers = list;
    }
}

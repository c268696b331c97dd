/*
 * A layer that draws nothing and reports empty bounds.
 */
package renvolix;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class ZeroBoundsShape extends LayerBuilder
{
    @Override
    public final void getBounds(RectF outBounds, Matrix transformMatrix, boolean applyStroke) {
        // The superclass computation still runs first, but its result is replaced by an all-zero
        // rectangle.
        super.getBounds(outBounds, transformMatrix, applyStroke);
        outBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
    
    public ZeroBoundsShape(final DrawableCallback drawable, final LayerModel layerModel) {
        super(drawable, layerModel);
    }
    
    @Override
    public final void drawContent(final Canvas canvas, final Matrix matrix, final int n) {
    }
}

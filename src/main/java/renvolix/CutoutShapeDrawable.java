/*
 * Draws a Material shape and then erases a rectangle from it, leaving a transparent cutout.
 * setBounds stores that rectangle and invalidates. draw renders the shape into an offscreen layer
 * and clears the rectangle with a DST_OUT paint; if draw opened the layer itself, it composites
 * the layer back.
 */
package renvolix;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class CutoutShapeDrawable
        extends MaterialShapeDrawable {
    public final Paint clearPaint;
    public final RectF bounds;
    public int layerSaveCount;

    public CutoutShapeDrawable(com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel) {
        // A null model is replaced by a default ShapeAppearanceModel.
        super(shapeAppearanceModel == null ? new com.google.android.material.shape.ShapeAppearanceModel() : shapeAppearanceModel);
        // Flag 1 is anti-aliasing. With DST_OUT only the paint's alpha matters, so opaque -1
        // erases fully wherever the rectangle lands.
        this.clearPaint = new Paint(1);
        this.clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.clearPaint.setColor(-1);
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.bounds = new RectF();
    }

    @Override
    public final void draw(Canvas canvas) {
        Drawable.Callback callback = this.getCallback();
        if ((callback instanceof View)) {
            View view = ((View) callback);
            // Type 2 is the hardware layer. DST_OUT needs an offscreen layer so that it erases
            // only pixels drawn into that layer.
            if (view.getLayerType() != 2) {
                view.setLayerType(2, null);
            }
        } else {
            // Without a host View, a canvas-sized layer is opened here and closed after the cutout
            // is drawn. The saved count lets restoreToCount unwind to exactly this point.
            this.layerSaveCount = canvas.saveLayer(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), null);
        }
        super.draw(canvas);
        canvas.drawRect(this.bounds, this.clearPaint);
        if (!(this.getCallback() instanceof View)) {
            canvas.restoreToCount(this.layerSaveCount);
        }
    }

    /**
     * This float overload is separate from Drawable.setBounds: it moves only the cutout rectangle,
     * and it skips invalidation when nothing changed.
     */
    public final void setBounds(float left, float top, float right, float bottom) {
        RectF bounds = this.bounds;
        if (left == bounds.left && top == bounds.top && right == bounds.right && bottom == bounds.bottom) {
            return;
        }
        bounds.set(left, top, right, bottom);
        this.invalidateSelf();
    }
}

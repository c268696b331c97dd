/*
 * Extends Processor with two Matrix-based calls, one clipping to a RectF and one drawing onto a
 * Canvas.
 */
package renvolix;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeRenderer extends Processor {
    void clipWithMatrix(RectF rectF, Matrix matrix, boolean z);

    void drawWithMatrix(Canvas canvas, Matrix matrix, int i);
}

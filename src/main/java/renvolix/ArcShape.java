/*
 * Appends an elliptical arc with a fixed bounding box and adjustable start and sweep angles to a
 * path that is held in transformed coordinates.
 */
package renvolix;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends ShapePathStep
{
	public final float bottom;
	public final float right;
	public final float top;
	public final float left;
	public static final RectF tempRect = new RectF();
	public float startAngle, sweepAngle;
	
	public ArcShape(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
	
	@Override
	public final void transformPath(Matrix matrix, Path path) {
		// The path is mapped back into the arc's own space with the inverse matrix, the arc is
		// added there, and the path is then mapped forward again.
		Matrix inverse = this.transform;
		matrix.invert(inverse);
		path.transform(inverse);
		float right2 = this.right;
		float bottom2 = this.bottom;
		RectF rectF = ArcShape.tempRect;
		rectF.set(this.left, this.top, right2, bottom2);
		// With forceMoveTo false, the arc joins the path's current point with a straight line
		// instead of starting a new contour.
		path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
		path.transform(matrix);
	}
}

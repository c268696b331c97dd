package renvolix;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathOffsetTransform extends com.google.android.material.shape.ShapePath.PathOperation {
    public float pointX;
    public float pointY;

    public PathOffsetTransform() {
    }

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        matrix.invert(this.matrix);
        path.transform(this.matrix);
        path.lineTo(this.pointX, this.pointY);
        path.transform(matrix);
    }
}

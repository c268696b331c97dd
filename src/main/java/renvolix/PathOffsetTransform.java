package renvolix;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathOffsetTransform extends PathOperation {
    public float pointX;
    public float pointY;

    public PathOffsetTransform() {
    }

    @Override
    public final void applyTo(Matrix matrix, Path path) {
        matrix.invert(this.inverse);
        path.transform(this.inverse);
        path.lineTo(this.pointX, this.pointY);
        path.transform(matrix);
    }
}

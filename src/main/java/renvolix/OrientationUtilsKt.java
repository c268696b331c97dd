package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class OrientationUtilsKt {
    public static final PointD orientSize(PointD size, Orientation orientation) {
        Intrinsics.checkNotNullParameter(size, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(orientation, StringDecoder.decode(""));
        switch (orientation) {
            case ROTATE_0:
            case MIRROR_ROTATE_0:
            case ROTATE_180:
            case MIRROR_ROTATE_180:
                return size;
            case ROTATE_90:
            case MIRROR_ROTATE_90:
            case ROTATE_270:
            case MIRROR_ROTATE_270:
                return new PointD(size.getY(), size.getX());
            default:
                throw new NoMatchingBranchException();
        }
    }

    public static final Matrix2D2 computeCropMatrix(PointD source, PointD size, Orientation orientation, ScaleConfig preference) {
        Intrinsics.checkNotNullParameter(source, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(size, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(orientation, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(preference, StringDecoder.decode(""));
        Matrix2D2 matrix2D2 = new Matrix2D2(source.getX(), source.getY(), true);
        Matrix2D2 invert = new Matrix2D2(size.getX(), size.getY(), true).invert();
        PointD oriented = orientSize(size, orientation);
        return matrix2D2.multiply(FitMatrixKt.computeFitMatrix(new RectF2(0.0d, 0.0d, oriented.getX(), oriented.getY()), new RectF2(0.0d, 0.0d, source.getX(), source.getY()), preference).invert()).multiply(invert);
    }
}

package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.Easing;

public final class PageCurlGeometry {
    private final PointD size;
    private final RectF2 unitRect = new RectF2(0.0d, 0.0d, 1.0d, 1.0d);
    private final float maxScale = 1.0f;
    private final float minScale = 0.75f;
    private final double overhang = 0.15d;
    private Easing inInterp = Easing.ENTER;
    private Easing foldInterp = Easing.SLIDE;
    private Easing outInterp = Easing.EXIT;
    private final RectF2 pageRect;
    private final Matrix2D2 corner;
    private Matrix2D2 pivotA;
    private Matrix2D2 pivotB;
    private float foldWidth;

    public PageCurlGeometry(PointD size) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(size, StringDecoder.decode(""));
        this.size = size;
        this.pageRect = new RectF2(0.0d, 0.0d, size.getX(), size.getY());
        this.corner = new Matrix2D2(this.pageRect.getWidth(), this.pageRect.getHeight(), true);
        Pair2<Matrix2D2, Matrix2D2> nowCompute = computeFoldIn(1.0f);
        Matrix2D2 matrix2D2Next = nowCompute.getFirst();
        Matrix2D2 matrix2D2First = nowCompute.getSecond();
        this.pivotA = matrix2D2Next;
        this.pivotB = matrix2D2First;
        // Horizontal distance between the two pages at full zoom-out
        Vector2 origin = new Vector2(0.5d, 0.5d);
        Vector2 nowamatrix = origin.transform(this.pivotA);
        Vector2 nowbmatrix = origin.transform(this.pivotB);
        this.foldWidth = (float) Math.abs(nowbmatrix.getX() - nowamatrix.getX());
    }

    private final CurlQuad makeQuad(Matrix2D2 previous, Matrix2D2 current) {
        RectF2 rectF2A = this.unitRect.transform(previous);
        RectF2 rectF2B = this.unitRect.transform(current);
        Matrix2D2 im3i = previous.invert();
        Matrix2D2 im3b = current.invert();
        return new CurlQuad(rectF2A, im3i, rectF2B, im3b);
    }

    public final PointD getSize() {
        return this.size;
    }

    // Scales both pages about the page center; the second page sits one page width plus the overhang to the right
    public final Pair2<Matrix2D2, Matrix2D2> computeFoldIn(float progress) {
        float scale = TextureUtils.mapRange(this.inInterp.interpolate(0.0f, 1.0f, progress, 1.0f), 0.0f, 1.0f, this.maxScale, this.minScale);
        double translateX = this.pageRect.getWidth() + (this.pageRect.getWidth() * this.overhang);
        Matrix2D2 matrix2D2 = new Matrix2D2(scale, scale, this.pageRect.getCenter());
        Matrix2D2 matrix2D22 = new Matrix2D2(translateX, 0.0d);
        Matrix2D2 pivotA = this.corner.multiply(matrix2D2);
        Matrix2D2 pivotB = this.corner.multiply(matrix2D22).multiply(matrix2D2);
        return new Pair2<>(pivotA, pivotB);
    }

    public final Pair2<Matrix2D2, Matrix2D2> computeFoldOut(float progress) {
        float scale = TextureUtils.mapRange(this.outInterp.interpolate(0.0f, 1.0f, 1.0f - progress, 1.0f), 0.0f, 1.0f, this.maxScale, this.minScale);
        double translateX = -this.pageRect.getWidth() - (this.pageRect.getWidth() * this.overhang);
        Matrix2D2 matrix2D2 = new Matrix2D2(scale, scale, this.pageRect.getCenter());
        Matrix2D2 matrix2D22 = new Matrix2D2(translateX, 0.0d);
        Matrix2D2 pivotA = this.corner.multiply(matrix2D22).multiply(matrix2D2);
        Matrix2D2 pivotB = this.corner.multiply(matrix2D2);
        return new Pair2<>(pivotA, pivotB);
    }

    public final CurlQuad quadForIn(float progress) {
        Pair2<Matrix2D2, Matrix2D2> computeFoldIn = computeFoldIn(progress);
        return makeQuad(computeFoldIn.getFirst(), computeFoldIn.getSecond());
    }

    public final CurlQuad quadForFold(float progress) {
        float scale = this.foldInterp.interpolate(0.0f, 1.0f, progress, 1.0f);
        Matrix2D2 matrix2D2 = new Matrix2D2(-this.foldWidth * scale, 0.0d);
        Matrix2D2 pivotA = this.pivotA.multiply(matrix2D2);
        Matrix2D2 pivotB = this.pivotB.multiply(matrix2D2);
        return makeQuad(pivotA, pivotB);
    }

    public final CurlQuad quadForOut(float progress) {
        Pair2<Matrix2D2, Matrix2D2> computeFoldOut = computeFoldOut(progress);
        return makeQuad(computeFoldOut.getFirst(), computeFoldOut.getSecond());
    }

    public static final class CurlQuad {

        private RectF2 rectA;
        private Matrix2D2 vecA;
        private RectF2 rectB;
        private Matrix2D2 vecB;

        public CurlQuad(RectF2 rectA, Matrix2D2 vecA, RectF2 rectB, Matrix2D2 vecB) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rectA, StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vecA, StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rectB, StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vecB, StringDecoder.decode(""));
            this.rectA = rectA;
            this.vecA = vecA;
            this.rectB = rectB;
            this.vecB = vecB;
        }

        public final RectF2 getRectA() {
            return this.rectA;
        }

        public final Matrix2D2 getVecA() {
            return this.vecA;
        }

        public final RectF2 getRectB() {
            return this.rectB;
        }

        public final Matrix2D2 getVecB() {
            return this.vecB;
        }
    }
}

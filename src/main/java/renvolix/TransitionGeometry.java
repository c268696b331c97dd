package renvolix;


// Shared parameters encapsulating the geometry of the slide/zoom motion.
// These get recalculated whenever the canvas size changes.
public final class TransitionGeometry {
    private final PointD size;
    private final RectF2 bounds;
    private final RectF2 viewBounds;
    private final Matrix2D2 origin;
    private RectF2 leftBounds;
    private RectF2 rightBounds;
    private Matrix2D2 startPoint;
    private Matrix2D2 endPoint;
    private float offsetStep;
    private final float startScale;
    private final float minScale;
    private final double sweep;
    private Easing enterInterp;
    private Easing exitInterp;
    private Easing moveInterp;

    public final PointD getSize() {
        return this.size;
    }

    public final Pair2<Matrix2D2, Matrix2D2> buildUpperPath(float t) {
        float zoom = TextureUtils.mapRange(this.enterInterp.interpolate(t), 0.0f, 1.0f, this.startScale, this.minScale);
        Matrix2D2 scale = new Matrix2D2(zoom, zoom, this.viewBounds.getBottomCenter());
        Matrix2D2 move = new Matrix2D2(this.leftBounds.getX(), -this.leftBounds.getY());
        Matrix2D2 start = this.origin.multiply(scale);
        Matrix2D2 end = this.origin.multiply(move).multiply(scale);
        return new Pair2<>(start, end);
    }

    public final Pair2<Matrix2D2, Matrix2D2> buildLowerPath(float t) {
        float zoom = TextureUtils.mapRange(this.moveInterp.interpolate(1.0f - t), 0.0f, 1.0f, this.startScale, this.minScale);
        Matrix2D2 scale = new Matrix2D2(zoom, zoom, this.viewBounds.getTopCenter());
        Matrix2D2 move = new Matrix2D2(this.rightBounds.getX(), -this.rightBounds.getY());
        Matrix2D2 start = this.origin.multiply(move).multiply(scale);
        Matrix2D2 end = this.origin.multiply(scale);
        return new Pair2<>(start, end);
    }

    private final TransitionGeometry.Quad makeFrame(Matrix2D2 startPoint, Matrix2D2 endPoint) {
        RectF2 startBounds = this.bounds.transform(startPoint);
        RectF2 endBounds = this.bounds.transform(endPoint);
        Matrix2D2 startCtx = startPoint.invert();
        Matrix2D2 endCtx = endPoint.invert();
        return new Quad(startBounds, startCtx, endBounds, endCtx);
    }

    public final TransitionGeometry.Quad getForwardFrame(float t) {
        Pair2<Matrix2D2, Matrix2D2> points = this.buildUpperPath(t);
        return this.makeFrame(points.getFirst(), points.getSecond());
    }

    // Keeps the zoomed-out pair and slides the second frame sideways.
    public final TransitionGeometry.Quad getSlideFrame(float t) {
        float eased = this.exitInterp.interpolate(t);
        Matrix2D2 trailing = new Matrix2D2(-this.offsetStep * eased, 0.0);
        return this.makeFrame(this.startPoint, this.endPoint.multiply(trailing));
    }

    public final TransitionGeometry.Quad getBackwardFrame(float t) {
        Pair2<Matrix2D2, Matrix2D2> points = this.buildLowerPath(t);
        return this.makeFrame(points.getFirst(), points.getSecond());
    }

    public TransitionGeometry(PointD pointD) {
        this.bounds = new RectF2(0.0, 0.0, 1.0, 1.0);
        this.size = pointD;
        this.startScale = 1.0f;
        this.minScale = 0.5f;
        this.sweep = 0.15;
        this.enterInterp = Easing.CubicOut;
        this.exitInterp = Easing.CubicInOut;
        this.moveInterp = Easing.CubicIn;
        this.viewBounds = new RectF2(0.0, 0.0, pointD.getX(), pointD.getY());
        this.origin = new Matrix2D2(this.viewBounds.getWidth(), this.viewBounds.getHeight(), true);
        this.leftBounds = new RectF2(this.viewBounds.getCenterX(), this.viewBounds.getHeight(), this.viewBounds.getWidth(), this.viewBounds.getHeight());
        this.rightBounds = new RectF2(0.0, -this.viewBounds.getHeight(), this.viewBounds.getWidth(), this.viewBounds.getHeight());
        Pair2<Matrix2D2, Matrix2D2> points = buildUpperPath(1.0f);
        this.startPoint = points.getFirst();
        this.endPoint = points.getSecond();
        this.offsetStep = (float)(pointD.getX() / 4);
    }

    public static final class Quad {
        private RectF2 first;
        private Matrix2D2 firstPoint;
        private RectF2 second;
        private Matrix2D2 secondPoint;

        public final RectF2 getFirst() {
            return this.first;
        }

        public final Matrix2D2 getFirstPoint() {
            return this.firstPoint;
        }

        public final RectF2 getSecond() {
            return this.second;
        }

        public final Matrix2D2 getSecondPoint() {
            return this.secondPoint;
        }

        public Quad(RectF2 bounds, Matrix2D2 boundsContext, RectF2 chainBounds, Matrix2D2 chainContext) {
            this.first = bounds;
            this.firstPoint = boundsContext;
            this.second = chainBounds;
            this.secondPoint = chainContext;
        }
    }
}

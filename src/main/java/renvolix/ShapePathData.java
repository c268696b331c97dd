package renvolix;

import android.graphics.PointF;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.utils.MiscUtils;

/**
 * Animatable ShapePathData, contains list of CubicCurve
 */
public class ShapePathData {
    private PointF vertex;
    private boolean closed;
    private final List<CubicCurveData> curves;

    public ShapePathData() {
        curves = new ArrayList<>();
    }

    public ShapePathData(PointF initialPoint, boolean closed, List<CubicCurveData> curves) {
        this.vertex = initialPoint;
        this.closed = closed;
        this.curves = new ArrayList<>(curves);
    }

    public PointF getVertex() {
        return vertex;
    }

    public void setVertex(float x, float y) {
        if (vertex == null) {
            vertex = new PointF();
        }
        vertex.set(x, y);
    }

    /**
     * Interpolate between {@code startShape} and {@code endShape} by {@code progress} and store
     * the result in {@code this}.
     */
    public void interpolate(ShapePathData startShape, ShapePathData endShape, float progress) {
        if (vertex == null) {
            vertex = new PointF();
        }
        closed = startShape.isClosed() || endShape.isClosed();

        if (startShape.getCurves().size() != endShape.getCurves().size()) {
            Logger.log(StringDecoder.decode("")
                    + startShape.getCurves().size() + StringDecoder.decode("")
                    + endShape.getCurves().size());
        }
        int minimum = Math.min(startShape.getCurves().size(), endShape.getCurves().size());
        if (this.curves.size() < minimum) {
            for (int i = this.curves.size(); i < minimum; i++) {
                this.curves.add(new CubicCurveData());
            }
        } else if (this.curves.size() > minimum) {
            for (int i = this.curves.size() - 1; i >= minimum; i--) {
                this.curves.remove(this.curves.size() - 1);
            }
        }

        PointF startVertex = startShape.getVertex();
        PointF endVertex = endShape.getVertex();
        setVertex(MiscUtils.lerp(startVertex.x, endVertex.x, progress),
                MiscUtils.lerp(startVertex.y, endVertex.y, progress));

        for (int i = this.curves.size() - 1; i >= 0; i--) {
            CubicCurveData startCubicCurve = startShape.getCurves().get(i);
            CubicCurveData endCubicCurve = endShape.getCurves().get(i);

            PointF startCp1 = startCubicCurve.getControlPoint1();
            PointF startCp2 = startCubicCurve.getControlPoint2();
            PointF startCp = startCubicCurve.getVertex();

            PointF endCp1 = endCubicCurve.getControlPoint1();
            PointF endCp2 = endCubicCurve.getControlPoint2();
            PointF endCp = endCubicCurve.getVertex();

            this.curves.get(i).setControlPoint1(
                    MiscUtils.lerp(startCp1.x, endCp1.x, progress),
                    MiscUtils.lerp(startCp1.y, endCp1.y, progress)
            );
            this.curves.get(i).setControlPoint2(
                    MiscUtils.lerp(startCp2.x, endCp2.x, progress),
                    MiscUtils.lerp(startCp2.y, endCp2.y, progress)
            );
            this.curves.get(i).setVertex(
                    MiscUtils.lerp(startCp.x, endCp.x, progress),
                    MiscUtils.lerp(startCp.y, endCp.y, progress)
            );
        }
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public boolean isClosed() {
        return closed;
    }

    public List<CubicCurveData> getCurves() {
        return curves;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + curves.size()
                + StringDecoder.decode("") + closed + "";
    }
}

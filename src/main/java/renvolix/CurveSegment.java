/*
 * Lottie keyframe between two points that builds an android Path once, at construction. It builds
 * a cubic Bézier when the source keyframe has control points and a straight line otherwise. path
 * stays null when either end is null or both ends are the same point.
 */
package renvolix;

import android.graphics.Path;
import android.graphics.PointF;

public final class CurveSegment extends Keyframe {
    public Path path;
    public final Keyframe source;

    public CurveSegment(LottieComposition composition, Keyframe keyframe) {
        super(composition, (PointF) keyframe.startValue, (PointF) keyframe.endValue,
                keyframe.interpolator, keyframe.yInterpolator, keyframe.xInterpolator,
                keyframe.startFrame, keyframe.endFrame);
        source = keyframe;
        buildPath();
    }

    public void buildPath() {
        // Whatever its name says, this flag is true when the two ends are equal, and equal ends
        // need no path.
        boolean canBuildPath = startValue != null && endValue != null
                && ((PointF) startValue).equals(((PointF) endValue).x, ((PointF) endValue).y);
        if (startValue == null || endValue == null || canBuildPath) {
            return;
        }

        PointF startPoint = (PointF) startValue;
        PointF endPoint = (PointF) endValue;
        PointF startControl = source.startPoint;
        PointF endControl = source.endPoint;
        Path curve = new Path();
        curve.moveTo(startPoint.x, startPoint.y);
        // 有控制点时绘制三次贝塞尔曲线，否则绘制直线
        if (startControl != null && endControl != null
                && (startControl.length() != 0.0F || endControl.length() != 0.0F)) {
            // Controls are offsets from the ends: a start at (0,0) with a start control of (10,0)
            // puts the first control point at (10,0). A line is drawn instead when either control
            // is null or both have zero length.
            curve.cubicTo(startPoint.x + startControl.x, startPoint.y + startControl.y,
                    endPoint.x + endControl.x, endPoint.y + endControl.y,
                    endPoint.x, endPoint.y);
        } else {
            curve.lineTo(endPoint.x, endPoint.y);
        }
        path = curve;
    }
}

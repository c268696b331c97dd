/*
 * Builds Android Path outlines for mask shapes around a center point. Each shape gets its own
 * small circle at the center, with the radius passed by the caller. It also maps view points into
 * normalized NvsPosition2D values for mask regions. Every rotatePoint call in these builders
 * passes angle 0, so rotatePoint only truncates coordinates to whole numbers. rotateAndScalePoint
 * rotates by a real angle and rounds the result.
 */
package renvolix;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsPosition2D;

import java.util.ArrayList;

public abstract class MaskShapes {
    /**
     * Output keeps the input order; an empty array gives an empty list.
     */
    public static ArrayList toNormalizedPoints(PointF[] pointFArr, NvsLiveWindowExt nvsLiveWindowExt) {
        PointF mapViewToNormalized;
        ArrayList arrayList = new ArrayList();
        if (pointFArr.length > 0) {
            for (PointF pointF : pointFArr) {
                mapViewToNormalized = nvsLiveWindowExt.mapViewToNormalized(pointF);
                arrayList.add(new NvsPosition2D(mapViewToNormalized.x, mapViewToNormalized.y));
            }
        }
        return arrayList;
    }

    public static Path buildDotPath(int i, int i2, PointF pointF, int i3) {
        Path path = new Path();
        // The halves use integer division, so an odd size loses a pixel: a width of 5 spans x - 2
        // to x + 2.
        RectF rectF = new RectF(pointF.x - (i / 2), pointF.y - (i2 / 2), pointF.x + (i / 2), pointF.y + (i2 / 2));
        Path.Direction direction = Path.Direction.CW;
        path.addOval(rectF, direction);
        // The center circle with radius i3 is added as a separate contour after the oval.
        path.moveTo(pointF.x, pointF.y);
        path.addCircle(pointF.x, pointF.y, i3, direction);
        return path;
    }

    public static PointF rotatePoint(PointF pointF, PointF pointF2, int i) {
        // Converts degrees to radians. At 90 degrees, a point 10 to the right of the pivot maps to
        // 10 below it (y grows downward on screen). The int casts truncate toward zero, so at
        // angle 0, (10.7, -3.2) becomes (10, -3).
        float f = (float) (((i * 3.141592653589793d) / 180.0d));
        float cos = (float) Math.cos(f);
        float sin = (float) Math.sin(f);
        return new PointF((int) ((pointF.x - pointF2.x) * cos - (pointF.y - pointF2.y) * sin + pointF2.x), (int) ((pointF.y - pointF2.y) * cos + (pointF.x - pointF2.x) * sin + pointF2.y));
    }

    /**
     * Draws a leaf sized only by i, running from a top point i/3 above the center to a bottom
     * point i below it. It uses two cubic curves that mirror each other across the vertical axis.
     * For i = 30, before truncation, the start is (x, y - 10), the end is (x, y + 30), and the
     * right curve's control points are (x + 21.4, y - 24) and (x + 36.9, y + 3). i2 is only the
     * radius of the center circle.
     */
    public static Path buildLeafPath(int i, int i2, PointF pointF) {
        Path path = new Path();
        PointF rotatePoint = rotatePoint(new PointF(pointF.x, pointF.y - (i * 0.33333334f)), pointF, 0);
        path.moveTo(rotatePoint.x, rotatePoint.y);
        PointF rotatePoint2 = rotatePoint(new PointF(pointF.x + (i * 0.71428573f), pointF.y - (i * 0.8f)), pointF, 0);
        PointF rotatePoint3 = rotatePoint(new PointF(pointF.x, pointF.y + i), pointF, 0);
        PointF rotatePoint4 = rotatePoint(new PointF(pointF.x + (i * 1.2307693f), pointF.y + (i * 0.1f)), pointF, 0);
        // cubicTo takes the first control, then the second control, then the end. The right side
        // goes down through the two right controls; the next call comes back up through the
        // mirrored left controls to the start point.
        path.cubicTo(rotatePoint2.x, rotatePoint2.y, rotatePoint4.x, rotatePoint4.y, rotatePoint3.x, rotatePoint3.y);
        PointF rotatePoint5 = rotatePoint(new PointF(pointF.x - (i * 1.2307693f), pointF.y + (i * 0.1f)), pointF, 0);
        PointF rotatePoint6 = rotatePoint(new PointF(pointF.x, pointF.y - (i * 0.33333334f)), pointF, 0);
        PointF rotatePoint7 = rotatePoint(new PointF(pointF.x - (i * 0.71428573f), pointF.y - (i * 0.8f)), pointF, 0);
        path.cubicTo(rotatePoint5.x, rotatePoint5.y, rotatePoint7.x, rotatePoint7.y, rotatePoint6.x, rotatePoint6.y);
        path.moveTo(pointF.x, pointF.y);
        path.addCircle(pointF.x, pointF.y, i2, Path.Direction.CW);
        return path;
    }

    /**
     * Appends the three points as second, third, first, after any points the region already has;
     * nothing is cleared.
     */
    public static void addRegionTriangle(NvsMaskRegionInfo.RegionInfo regionInfo, PointF pointF, PointF pointF2, PointF pointF3, NvsLiveWindowExt nvsLiveWindowExt) {
        ArrayList normalizedPoints = toNormalizedPoints(new PointF[]{pointF2, pointF3, pointF}, nvsLiveWindowExt);
        regionInfo.getPoints().addAll(normalizedPoints);
    }

    /**
     * Corners go top-left, top-right, bottom-right, bottom-left on screen. The final lineTo back
     * to the first corner closes the outline without calling close. Halves use integer division,
     * as in buildDotPath.
     */
    public static Path buildRectPath(int i, int i2, PointF pointF, int i3) {
        PointF rotatePoint = rotatePoint(new PointF(pointF.x - (i / 2), pointF.y - (i2 / 2)), pointF, 0);
        PointF rotatePoint2 = rotatePoint(new PointF(pointF.x + (i / 2), pointF.y - (i2 / 2)), pointF, 0);
        PointF rotatePoint3 = rotatePoint(new PointF(pointF.x + (i / 2), pointF.y + (i2 / 2)), pointF, 0);
        PointF rotatePoint4 = rotatePoint(new PointF(pointF.x - (i / 2), pointF.y + (i2 / 2)), pointF, 0);
        Path path = new Path();
        path.moveTo(rotatePoint.x, rotatePoint.y);
        path.lineTo(rotatePoint2.x, rotatePoint2.y);
        path.lineTo(rotatePoint3.x, rotatePoint3.y);
        path.lineTo(rotatePoint4.x, rotatePoint4.y);
        path.lineTo(rotatePoint.x, rotatePoint.y);
        path.moveTo(pointF.x, pointF.y);
        path.addCircle(pointF.x, pointF.y, i3, Path.Direction.CW);
        return path;
    }

    public static Path buildRoundRectPath(int i, int i2, PointF pointF, int i3, float f) {
        Path path = new Path();
        RectF rectF = new RectF(pointF.x - (i / 2.0f), pointF.y - (i2 / 2.0f), pointF.x + (i / 2.0f), pointF.y + (i2 / 2.0f));
        // i2 is reused as the shorter side after the rectangle is built. The radius is half that
        // side times f: 200 by 100 with f = 0.5 gives 25, and f = 1 rounds the short ends fully.
        if (i <= i2) {
            i2 = i;
        }
        float f2 = (i2 / 2.0f) * f;
        path.addRoundRect(rectF, f2, f2, Path.Direction.CCW);
        path.moveTo(pointF.x, pointF.y);
        path.addCircle(pointF.x, pointF.y, i3, Path.Direction.CW);
        return path;
    }

    /**
     * Star with outer radius i/2 and inner radius i/4. Outer vertex k sits at k times 72 degrees
     * (1.2566371 rad), measured from straight up. Because of x - r*sin and y - r*cos on a y-down
     * screen, k = 5 is the top point and k = 1 is upper left.
     */
    public static Path buildStarPath(int i, int i2, PointF pointF) {
        Path path = new Path();
        float f = i / 2.0f;
        // 5个外部交点
        PointF[] pointFs = new PointF[5];
        for (int i3 = 1; i3 < 6; i3++) {
            pointFs[i3 - 1] = rotatePoint(new PointF(
                    (float) (pointF.x - (f * Math.sin(i3 * 1.2566371f))),
                    (float) (pointF.y - (f * Math.cos(i3 * 1.2566371f)))
            ), pointF, 0);
        }
        // 5个内部交点
        float f2 = f * 0.5f;
        PointF[] pointFs2 = new PointF[5];
        for (int i4 = 1; i4 < 6; i4++) {
            // Adding 90 degrees and subtracting 54 degrees shifts each inner vertex by 36 degrees.
            // Inner vertex k therefore lies halfway between outer vertex k and k + 1, and the last
            // one, at 396 degrees, is the same as 36 degrees.
            double d = i4 * 1.2566371f + 1.5707963267948966d - 0.9424777960769379d;
            pointFs2[i4 - 1] = rotatePoint(new PointF(
                    (float) (pointF.x - (f2 * Math.sin(d))),
                    (float) (pointF.y - (f2 * Math.cos(d)))
            ), pointF, 0);
        }
        // 绘制Path
        path.moveTo(pointFs[0].x, pointFs[0].y);
        // Alternates outer then inner vertex: 72, 108, 144, and so on up to 360 and then 36
        // degrees. The final lineTo back to the first outer vertex closes the star.
        for (int i5 = 0; i5 < 5; i5++) {
            PointF pointF2 = pointFs[i5];
            PointF pointF3 = pointFs2[i5];
            path.lineTo(pointF2.x, pointF2.y);
            path.lineTo(pointF3.x, pointF3.y);
        }
        path.lineTo(pointFs[0].x, pointFs[0].y);
        // 绘制中心点
        path.moveTo(pointF.x, pointF.y);
        path.addCircle(pointF.x, pointF.y, i2, Path.Direction.CW);
        return path;
    }

    /**
     * setScale replaces the rotation matrix with an identity scale, so the second mapPoints leaves
     * the rotated point unchanged. The result is a rotation of f degrees about pointF2, with each
     * coordinate rounded to the nearest whole number.
     */
    public static PointF rotateAndScalePoint(PointF pointF, PointF pointF2, float f) {
        float[] fArr = {pointF.x, pointF.y};
        PointF pointF3 = new PointF(pointF.x, pointF.y);
        Matrix matrix = new Matrix();
        matrix.setRotate(f, pointF2.x, pointF2.y);
        matrix.mapPoints(fArr);
        matrix.setScale(1.0f, 1.0f, pointF2.x, pointF2.y);
        matrix.mapPoints(fArr);
        pointF3.x = Math.round(fArr[0]);
        pointF3.y = Math.round(fArr[1]);
        return pointF3;
    }
}

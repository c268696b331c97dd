package renvolix;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.model.content.ShapePath;

/**
 * Shape modifier that rounds the corners of a path by the animated corner radius.
 */
public class RoundedCorners implements FrameFilter, BaseKeyframeAnimation.ValueChangeListener {

    private final LottieDrawable drawable;
    private final String name;

    private final BaseKeyframeAnimation<Float, Float> cornerRadius;
    private ShapePath pathCache;

    public RoundedCorners(LottieDrawable drawable, AnimationHost animationHost, CornerRadiusShape polystarShape) {
        this.drawable = drawable;
        name = polystarShape.getName();
        cornerRadius = polystarShape.getRadius().createAnimation();
        animationHost.addAnimation(this.cornerRadius);
        cornerRadius.addListener(this);
    }

    private static int floorMod(int x, int y) {
        return x - (floorDiv(x, y) * y);
    }

    /**
     * Integer division that rounds toward negative infinity.
     */
    private static int floorDiv(int dividend, int divisor) {
        int result = dividend / divisor;

        if ((dividend ^ divisor) < 0 && (result * divisor != dividend)) {
            result--;
        }
        return result;
    }

    private ShapePath reuseShape(ShapePath path) {
        List<CurveData> curveList = path.getCurves();
        boolean closed = path.isClosed();
        int count = 0;
        for (int i = curveList.size() - 1; i >= 0; i--) {
            //current curve
            CurveData cur = curveList.get(i);
            //previous curve
            CurveData pre = curveList.get(floorMod(i - 1, curveList.size()));

            //curve anchor point
            PointF pathPoint = i == 0 && !path.isClosed() ? path.getVertex() : pre.getVertex();
            //the current curve controls the point [handle point]
            PointF prePoint = i == 0 && !closed ? path.getVertex() : pre.getControlPoint2();
            PointF curInPoint = cur.getControlPoint1();
            boolean isAlone = !path.isClosed() && i == 0 && i == curveList.size() - 1;
            if (prePoint.equals(pathPoint)
                    && curInPoint.equals(pathPoint)
                    && !isAlone) {
                count += 2;
            } else {
                count += 1;
            }
        }
        if (pathCache == null || pathCache.getCurves().size() != count) {
            List<CurveData> list = new ArrayList<CurveData>(count);
            for (int i = 0; i < count; i++) {
                list.add(new CurveData());
            }
            pathCache = new ShapePath(new PointF(0, 0), false, list);
        }

        pathCache.setClosed(closed);
        return pathCache;
    }

    @Override
    public ShapePath apply(ShapePath value) {
        List<CurveData> curveList = value.getCurves();
        if (curveList.size() <= 2) {
            return value;
        }
        float newRadius = cornerRadius.getValue();
        if (newRadius == 0.0f) {
            return value;
        }

        ShapePath newPath = reuseShape(value);
        newPath.setVertex(value.getVertex().x, value.getVertex().y);
        List<CurveData> newCurveList = newPath.getCurves();

        int newIndex = 0;
        boolean isClosed = value.isClosed();
        for (int i = 0; i < curveList.size(); i++) {
            //current curve
            CurveData cur = curveList.get(i);
            //previous curve
            CurveData pre = curveList.get(floorMod(i - 1, curveList.size()));
            //previous previous curve
            CurveData prePre = curveList.get(floorMod(i - 2, curveList.size()));


            //curve anchor point
            PointF pathPoint = i == 0 && !isClosed ? value.getVertex() : pre.getVertex();
            //the current curve controls the point [handle point]
            PointF prePoint = i == 0 && !isClosed ? value.getVertex() : pre.getControlPoint2();
            PointF curInPoint = cur.getControlPoint1();
            PointF prePrePoint = prePre.getVertex();
            PointF curOutPoint = cur.getVertex();
            boolean isAlone = !value.isClosed() && i == 0 && i == curveList.size() - 1;
            if (prePoint.equals(pathPoint)
                    && curInPoint.equals(pathPoint)
                    && !isAlone) {
                float dist1 = pathPoint.x - prePrePoint.x;
                float dist2 = pathPoint.y - prePrePoint.y;
                float dist3 = curOutPoint.x - pathPoint.x;
                float dist4 = curOutPoint.y - pathPoint.y;
                float distPrePoint = (float) Math.hypot(dist1, dist2);
                float distCurPoint = (float) Math.hypot(dist3, dist4);

                //Limit the value of the radius
                final float max = 0.5f;
                float prePointScale = Math.min(newRadius / distPrePoint, max);
                float curPointScale = Math.min(newRadius / distCurPoint, max);

                float newPointMoveX = (prePrePoint.x - pathPoint.x) * prePointScale;
                float newPointMoveY = (prePrePoint.y - pathPoint.y) * prePointScale;
                float prePointX = pathPoint.x + newPointMoveX;
                float prePointY = pathPoint.y + newPointMoveY;

                float curPointMoveX = (curOutPoint.x - pathPoint.x) * curPointScale;
                float curPointMoveY = (curOutPoint.y - pathPoint.y) * curPointScale;
                float curPointX = pathPoint.x + curPointMoveX;
                float curPointY = pathPoint.y + curPointMoveY;

                final float change = 0.5519f;
                float prePointHandlerInX = prePointX - (prePointX - pathPoint.x) * change;
                float prePointHandlerInY = prePointY - (prePointY - pathPoint.y) * change;
                float curPointHandlerInX = curPointX - (curPointX - pathPoint.x) * change;
                float curPointHandlerInY = curPointY - (curPointY - pathPoint.y) * change;

                CurveData newPreCurve = newCurveList.get(floorMod(newIndex - 1, newCurveList.size()));
                CurveData newCurCurve = newCurveList.get(newIndex);
                newPreCurve.setControlPoint2(prePointX, prePointY);
                newPreCurve.setVertex(prePointX, prePointY);
                if (i == 0) {
                    newPath.setVertex(prePointX, prePointY);
                }
                newCurCurve.setControlPoint1(prePointHandlerInX, prePointHandlerInY);
                newIndex += 1;
                CurveData newNextCurve = newCurveList.get(newIndex);
                newCurCurve.setControlPoint2(curPointHandlerInX, curPointHandlerInY);
                newCurCurve.setVertex(curPointX, curPointY);

                newNextCurve.setControlPoint1(curPointX, curPointY);
                newIndex += 1;

            } else {
                CurveData newPreCurve = newCurveList.get(floorMod(newIndex - 1, newCurveList.size()));
                CurveData newCurCurve = newCurveList.get(newIndex);
                newPreCurve.setControlPoint2(pre.getVertex().x, pre.getVertex().y);
                newPreCurve.setVertex(pre.getVertex().x, pre.getVertex().y);
                newCurCurve.setControlPoint1(cur.getVertex().x, cur.getVertex().y);
                newIndex += 1;
            }

        }

        return newPath;
    }

    @Override
    public String getLabel() {
        return this.name;
    }

    @Override
    public void collectNodes(List<TreeNode> temps, List<TreeNode> lastNode) {
    }

    public BaseKeyframeAnimation<Float, Float> getCornerRadius() {
        return this.cornerRadius;
    }

    @Override
    public void onValueChanged() {
        this.drawable.invalidateSelf();
    }
}

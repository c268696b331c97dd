// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * What captions and stickers share: their time on the timeline and their place in canonical
 * coordinates (origin at the centre, y up): a box of a base size, scaled, rotated (degrees,
 * counter-clockwise) and moved.
 */
abstract class NvsPlacedFx extends NvsFx {
    long inPoint;
    long outPoint;
    float scaleX = 1;
    float scaleY = 1;
    float rotationZ;
    final PointF translation = new PointF();
    boolean horizontalFlip;
    float zValue;

    NvsPlacedFx(long inPoint, long duration) {
        this.inPoint = inPoint;
        this.outPoint = inPoint + duration;
    }

    /** The unscaled width and height of the object's box. */
    abstract float baseWidth();

    abstract float baseHeight();

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public long changeInPoint(long newInPoint) {
        if (newInPoint >= 0 && newInPoint < outPoint) {
            inPoint = newInPoint;
        }
        return inPoint;
    }

    public long changeOutPoint(long newOutPoint) {
        if (newOutPoint > inPoint) {
            outPoint = newOutPoint;
        }
        return outPoint;
    }

    public float getZValue() {
        return zValue;
    }

    public void setZValue(float value) {
        zValue = value;
    }

    void move(PointF offset) {
        translation.offset(offset.x, offset.y);
    }

    void scale(float factor, PointF anchor) {
        scaleX *= factor;
        scaleY *= factor;
        translation.set(anchor.x + (translation.x - anchor.x) * factor, anchor.y + (translation.y - anchor.y) * factor);
    }

    void rotate(float angle, PointF anchor) {
        rotationZ += angle;
        PointF turned = turn(translation.x - anchor.x, translation.y - anchor.y, angle);
        translation.set(anchor.x + turned.x, anchor.y + turned.y);
    }

    RectF originalRect() {
        return new RectF(-baseWidth() / 2, baseHeight() / 2, baseWidth() / 2, -baseHeight() / 2);
    }

    /** The corners of a box of the given size, in order top left, bottom left, bottom right, top right. */
    List<PointF> vertices(float width, float height) {
        float halfW = width * scaleX / 2;
        float halfH = height * scaleY / 2;
        float[][] corners = {{-halfW, halfH}, {-halfW, -halfH}, {halfW, -halfH}, {halfW, halfH}};
        List<PointF> points = new ArrayList<>();
        for (float[] corner : corners) {
            PointF turned = turn(corner[0], corner[1], rotationZ);
            points.add(new PointF(turned.x + translation.x, turned.y + translation.y));
        }
        return points;
    }

    private static PointF turn(float x, float y, float degrees) {
        double radians = Math.toRadians(degrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        return new PointF((float) (x * cos - y * sin), (float) (x * sin + y * cos));
    }
}

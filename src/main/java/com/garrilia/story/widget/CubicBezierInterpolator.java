package com.garrilia.story.widget;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class CubicBezierInterpolator implements Interpolator {

    private int cachedIndex = 0;
    private final PointF controlPoint1 = new PointF();
    private final PointF controlPoint2 = new PointF();

    public CubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        controlPoint1.x = x1;
        controlPoint1.y = y1;
        controlPoint2.x = x2;
        controlPoint2.y = y2;
    }

    public static double cubicBezier(double t, double p0, double p1, double p2, double p3) {
        double it = 1 - t;
        return it * it * it * p0 + 3 * it * it * t * p1 + 3 * it * t * t * p2 + t * t * t * p3;
    }
    @Override
    public float getInterpolation(float input) {
        float t = input;
        // Find the curve parameter whose x reaches the input, resuming from the last match
        for (int i = cachedIndex; i < 4096; i++) {
            t = 1f * i / 4096;
            if (cubicBezier(t, 0, controlPoint1.x, controlPoint2.x, 1) >= input) {
                cachedIndex = i;
                break;
            }
        }
        double bezierValue =  cubicBezier(t, 0, controlPoint1.y, controlPoint2.y, 1);
        if (bezierValue > 0.999) {
            bezierValue = 1;
            cachedIndex = 0;
        }
        return (float) bezierValue;
    }
}

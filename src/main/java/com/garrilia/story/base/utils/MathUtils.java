package com.garrilia.story.base.utils;

/** Geometry for the preview's edit box. */
public final class MathUtils {
    private MathUtils() {
    }

    /** The angle, in degrees, of the line from (x1, y1) to (x2, y2). */
    public static float getAngle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}

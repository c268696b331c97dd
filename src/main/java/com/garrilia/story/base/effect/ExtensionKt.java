/*
 * Numeric helpers: float interpolation forwarding to LogUtils.interpolate, and degrees to radians,
 * so 180 gives π.
 */
package com.garrilia.story.base.effect;

import renvolix.LogUtils;

public final class ExtensionKt {
    public static final float Float_interpolate(float start,float end,float fraction) {
        return LogUtils.interpolate(end, start, fraction, start);
    }
    public static final double toRadian(double degrees) {
        return degrees * 3.141592653589793 / 180.0;
    }

}

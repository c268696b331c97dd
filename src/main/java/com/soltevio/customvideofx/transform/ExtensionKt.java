/*
 * Converts degrees to radians by multiplying by pi over 180.
 */
package com.soltevio.customvideofx.transform;

public final class ExtensionKt {
    public static final double toRadian(double $this$toRadian) {
        return $this$toRadian * Math.PI / (double) 180;
    }
}

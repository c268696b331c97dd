/*
 * A 1D affine map, value × s + x.
 */
package com.garrilia.story.base.effect;

public final class Matrix1D {
    private float s;
    private float x;

    public Matrix1D(float inputStart, float inputEnd, float outputStart, float outputEnd) {
        // Slope and offset sending inputStart to outputStart and inputEnd to outputEnd: 0..10 onto
        // 100..200 gives s = 10, x = 100. Equal input ends give an infinite or NaN float, not an
        // exception.
        this.s = (outputEnd - outputStart) / (inputEnd - inputStart);
        this.x = outputStart - (inputStart * this.s);
    }

    public final float getS() {
        return s;
    }

    public final float getX() {
        return x;
    }

    public final void setS(float s) {
        this.s = s;
    }

    public final void setX(float x) {
        this.x = x;
    }

    public Matrix1D(float s, float x) {
        this.s = s;
        this.x = x;
    }
}

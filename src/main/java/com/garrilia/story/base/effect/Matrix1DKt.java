/*
 * Applies a Matrix1D: with s = 10 and x = 100, the value 5 gives 150.
 */
package com.garrilia.story.base.effect;

public final class Matrix1DKt {
    public static final float times(float value, Matrix1D matrix) {
        return (value * matrix.getS()) + matrix.getX();
    }
}

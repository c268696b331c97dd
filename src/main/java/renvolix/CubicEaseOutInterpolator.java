/*
 * Cubic ease-out curve that starts fast and slows to a stop at input 1.
 */
package renvolix;

import android.view.animation.Interpolator;

public final class CubicEaseOutInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        float f = input - 1.0f;
        // Computes (t-1)^3+1, so 0 maps to 0, 0.5 to 0.875 and 1 to 1.
        return (f * f * f) + 1.0f;
    }
}

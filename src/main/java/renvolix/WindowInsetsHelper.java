/*
 * Static pass-throughs to WindowInsets.Builder and WindowInsetsAnimation that forward their
 * arguments unchanged. WindowInsetsAnimation and these builder setters date from Android 11 (API
 * 30), so callers must check the SDK level first.
 */
package renvolix;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {

    /**
     * i is passed through as the insets type mask, as in setInsets.
     */
    public static void setInsetsIgnoringVisibility(WindowInsets.Builder windowBuilder, int i, Insets insets) {
        windowBuilder.setInsetsIgnoringVisibility(i, insets);
    }

    public static WindowInsetsAnimation.Bounds newBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation newAnimation(int i, Interpolator interpolator, long duration) {
        return new WindowInsetsAnimation(i, interpolator, duration);
    }

    public static void doNothing() {

    }

    public static void setInsets(WindowInsets.Builder insetBuider, int typeMask, Insets insets) {
        insetBuider.setInsets(typeMask, insets);
    }

    public static void setVisible(WindowInsets.Builder builder, int typeMask, boolean visible) {
        builder.setVisible(typeMask, visible);
    }

}

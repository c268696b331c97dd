/*
 * Static helpers for ripples: fixed state id sets, a check that a ColorStateList can serve as a
 * ripple color, and a test of whether a state set is both enabled and interactive.
 */
package renvolix;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class RippleStateUtils {

    public static final String LOG_TAG = RippleStateUtils.class.getSimpleName();

    public static final int[] ENABLED_PRESSED_STATE_SET = {16842910, 16842919};

    public static final int[] PRESSED_STATE_SET = {16842919};

    public static final int[] SELECTED_PRESSED_STATE_SET = {16842913, 16842919};

    public static final int[] SELECTED_STATE_SET = {16842913};

    public static ColorStateList ensureRippleColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            // Warns only on API 27 and below, and only when the default color is fully transparent
            // while the color for ENABLED_PRESSED_STATE_SET is not. In every case the list is
            // returned unchanged.
            if (Build.VERSION.SDK_INT > 27 || Color.alpha(colorStateList.getDefaultColor()) != 0 || Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) == 0) {
                return colorStateList;
            }
            Log.w(LOG_TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            return colorStateList;
        }
        // A null input becomes a list that is color 0, fully transparent, in every state.
        return ColorStateList.valueOf(0);
    }

    public static boolean hasEnabledInteractiveState(int[] iArr) {
        boolean z = false;
        boolean z2 = false;
        // True only if the set contains the id that ENABLED_PRESSED_STATE_SET lists first and at
        // least one of three other ids. One of those three is the id PRESSED_STATE_SET holds.
        // Order in the set does not matter.
        for (int i : iArr) {
            if (i == 16842910) {
                z = true;
            } else if (i == 16842908 || i == 16842919 || i == 16843623) {
                z2 = true;
            }
        }
        return z && z2;
    }
}

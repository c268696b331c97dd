/*
 * Exposes View.isAccessibilityFocused through a static helper that is kept from being inlined.
 */
package renvolix;

import android.view.View;

import androidx.annotation.DoNotInline;

public abstract class AccessibilityViewApi {
    @DoNotInline
    public static boolean isAccessibilityFocused(View view) {
        return view.isAccessibilityFocused();
    }
}

package renvolix;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.util.HashMap;

/**
 * The soft keyboard's state for the popups that move above it: the input mode (0 lets an input
 * view dismiss itself, any other mode hides the keyboard through InputMethodManager), the last
 * keyboard height seen, and the listeners told of each height change.
 */
public final class DeviceConfig {
    public static int inputMode;
    public static int lastKeyboardHeight;
    public static final HashMap listeners = new HashMap();
    /** The part of the window hidden while no keyboard shows, such as a navigation bar. */
    private static int baseHiddenHeight = -1;

    private DeviceConfig() {
    }

    /**
     * The keyboard's height in pixels: how much of the activity's window the visible frame leaves
     * out, less what it leaves out without a keyboard. 0 when the keyboard is closed.
     */
    public static int getKeyboardHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int hidden = Math.max(0, decorView.getBottom() - visible.bottom);
        if (baseHiddenHeight < 0 || hidden < baseHiddenHeight) {
            baseHiddenHeight = hidden;
        }
        return hidden - baseHiddenHeight;
    }
}

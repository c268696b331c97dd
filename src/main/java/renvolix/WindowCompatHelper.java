/*
 * Static wrappers for platform calls: the minimum volume of audio stream type 3, a display
 * cutout's bottom safe inset, and setting a window's display-cutout mode.
 */
package renvolix;

import android.media.AudioManager;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class WindowCompatHelper {
    public static int getMinVolume(AudioManager am) {
        return am.getStreamMinVolume(3);
    }
    public static void readSafeInsetBottom(DisplayCutout dc) {
        dc.getSafeInsetBottom();
    }
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}

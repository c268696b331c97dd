/*
 * Provides three view helpers: a clamped progress percentage, a minutes:seconds label from
 * milliseconds, and fullscreen system UI flags chosen by platform level.
 */
package renvolix;

import android.os.Build;
import android.view.View;

public abstract class UiUtils {

    /**
     * Returns 0 when duration is 0 or negative, and clamps the result to 0..100, so 30 of 120
     * gives 25 and 150 of 120 gives 100.
     */
    public static int percent(long second, long duration) {
        int percent;
        if (duration > 0) {
            percent = (int) (second * 1.0 / duration * 100);
        } else {
            percent = 0;
        }
        percent = Math.max(0, percent);
        percent = Math.min(100, percent);
        return percent;
    }

    public static String formatDuration(long progress) {
        StringBuilder builder = new StringBuilder();
        // Minutes do not wrap at the hour, so 3725000 ms gives minute 62 and second 5, shown as
        // "62:05"; negative input shows "00:00".
        long minute = progress / 60000L;
        long second = progress % 3600000L % 60000L / 1000L;
        if (minute >= 10) {
            builder.append(minute);
        } else if (minute > 0) {
            builder.append(0).append(minute);
        } else {
            builder.append("00");
        }
        builder.append(":");
        if (second >= 10) {
            builder.append(second);
        } else if (second > 0) {
            builder.append(0).append(second);
        } else {
            builder.append("00");
        }
        return builder.toString();
    }

    public static final int sdkVersion = Build.VERSION.SDK_INT;

    public static void setFullscreen(View view, boolean exitFullscreen) {
        if (view == null) {
            return;
        }
        // true clears all flags; false applies the fullest set the SDK level allows, with
        // non-sticky immersive mode on 19 and above. A null view returns before any change.
        if (exitFullscreen) {
            view.setSystemUiVisibility(0);
        } else {
            if (sdkVersion >= 19) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                );
            } else if (sdkVersion >= 16) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
            } else {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }
    }
}

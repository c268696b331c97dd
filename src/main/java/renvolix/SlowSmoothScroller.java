/*
 * Smooth scroller fixed at 100 ms per inch; dividing by densityDpi gives milliseconds per pixel,
 * so at 400 dpi each pixel takes 0.25 ms.
 */
package renvolix;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {
    public SlowSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100.0f / ((float)displayMetrics.densityDpi);
    }
}

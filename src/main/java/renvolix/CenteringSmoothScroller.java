/*
 * Smooth scroller for a RecyclerView that settles the target view in the centre of its parent, at
 * a speed scaled by screen density.
 */
package renvolix;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenteringSmoothScroller extends LinearSmoothScroller {
    public CenteringSmoothScroller(Context context) {
        super(context);
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int calculateDtToFit(int i, int i2, int i3, int i4, int i5) {
        // Returns the centre of the box minus the centre of the view, ignoring the snap
        // preference. For example, a view at 100..200 in a box at 0..1000 gives 500 - 150 = 350
        // pixels.
        return (((i4 - i3) / 2) + i3) - (((i2 - i) / 2) + i);
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Gives milliseconds per pixel, so at 400 dpi this is 0.125.
        return 50.0f / displayMetrics.densityDpi;
    }
}

/*
 * Keeps a view shifted vertically by offsetTop from the top and left positions recorded in
 * layoutTop and layoutLeft, with no horizontal offset.
 */
package renvolix;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetUpdater {
    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;

    public ViewOffsetUpdater(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        View view = this.view;
        // Moves the view by the gap between the wanted and the current offset. For example,
        // layoutTop 100, current top 110 and offsetTop 30 move it by 30 - 10 = 20, to top 130.
        ViewCompat.offsetTopAndBottom(view, this.offsetTop - (view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(view, 0 - (view.getLeft() - this.layoutLeft));
    }

    public final boolean setOffsetTop(int offsetTop) {
        // Returns true only when the value changed and the offsets were reapplied.
        if (this.offsetTop != offsetTop) {
            this.offsetTop = offsetTop;
            applyOffsets();
            return true;
        }
        return false;
    }
}

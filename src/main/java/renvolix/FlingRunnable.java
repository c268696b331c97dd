/*
 * Drives a fling on a CropView one animation frame at a time. Each run advances the OverScroller
 * in scroller, post-translates cropView.m by the change since the last frame and applies the
 * recomputed image matrix. It then reposts itself until the scroller stops.
 */
package renvolix;

import android.content.Context;
import android.widget.OverScroller;

import org.n.account.ui.component.cropview.CropView;

public final class FlingRunnable implements Runnable {

    /**
     * Scroller
     */
    public final ObjectHolder2 scroller;
    public int lastScrollY;
    public int lastScrollX;

    public final CropView cropView;

    public FlingRunnable(CropView cropView, Context context) {
        super();
        this.cropView = cropView;
        scroller = new ObjectHolder2(context, 10);
    }

    @Override
    public final void run() {
        if (!((OverScroller) scroller.holder).isFinished() && ((OverScroller) scroller.holder).computeScrollOffset()) {
            int x = ((OverScroller) scroller.holder).getCurrX();
            int y = ((OverScroller) scroller.holder).getCurrY();
            // The delta is last minus current, so the image moves against the scroller:
            // lastScrollX 100 and currX 90 give +10. The first frame measures from whatever
            // lastScrollX/Y hold, 0 initially.
            int xDiff = lastScrollX - x;
            int yDiff = lastScrollY - y;
            cropView.m.postTranslate((float)xDiff, (float)yDiff);
            cropView.setImageMatrix(CropView.computeImageMatrix(cropView));
            lastScrollX = x;
            lastScrollY = y;

            // Not reposted once the scroller is finished or has nothing left to compute, which
            // ends the loop.
            cropView.postOnAnimation(this);
        }
    }
}

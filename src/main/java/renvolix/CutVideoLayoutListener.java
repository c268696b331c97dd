/*
 * Runs once, on the first global layout pass, to size the fragment's crop rectangle and its live
 * window to the video's fitted size, and then posts a follow-up runnable. The one-element boolean
 * array is shared with whoever created the listener. Once this method sets the flag, later layout
 * callbacks do nothing, and the creator can read or reset it.
 */
package renvolix;

import android.graphics.Point;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.veltatix.myvideo.player.view.CutRectLayout;
import com.veltatix.myvideo.player.view.CutVideoFragment;

public final class CutVideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CutVideoFragment cutVideoFragment;
    public final boolean[] layoutDone;

    public CutVideoLayoutListener(CutVideoFragment cutVideoFragment, boolean[] layoutDone) {
        this.cutVideoFragment = cutVideoFragment;
        this.layoutDone = layoutDone;
    }

    @Override
    public final void onGlobalLayout() {
        boolean[] layoutDone = this.layoutDone;
        if (!layoutDone[0]) {
            CutVideoFragment fragment = this.cutVideoFragment;
            Point videoSize = fragment.getFitSize();
            CutRectLayout rectLayout = fragment.cutRectLayout;
            int x = videoSize.x;
            int y = videoSize.y;
            rectLayout.rectView.setSize(x, y);
            ViewGroup.LayoutParams lp = fragment.liveWindow.getLayoutParams();
            lp.width = videoSize.x;
            lp.height = videoSize.y;
            fragment.liveWindow.setLayoutParams(lp);
            // The runnable runs on a later turn of the calling thread's looper, after this layout
            // pass has finished. `new Handler()` binds to that looper.
            new Handler().post(new CutVideoRunnable(fragment, 1));
            // The flag is set only after every step succeeds. If any step throws, the next layout
            // pass tries again.
            layoutDone[0] = true;
        }
    }
}

/*
 * Turns the absolute integer values of a running ValueAnimator into per-frame deltas, and hands
 * each delta to a ZoomStepAction. That action is posted for the fragment's resumed state with no
 * delay.
 */
package renvolix;

import android.animation.ValueAnimator;

import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.widget.ZoomRecyclerView;

public final class ZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Starts at 0, so the first frame's delta equals the full animated value.
     */
    public int lastValue;
    public final MediaSelectionFragment fragment;
    public final ZoomRecyclerView recyclerView;

    public ZoomUpdateListener(MediaSelectionFragment mediaSelectionFragment, ZoomRecyclerView zoomRecyclerView) {
        this.fragment = mediaSelectionFragment;
        this.recyclerView = zoomRecyclerView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object object = animator.getAnimatedValue();
        int value = (Integer) object;
        // For example, animated values 0, 30 and 50 give deltas 0, 30 and 20. A listener reused
        // across animations keeps the last value of the previous animation.
        int diff = value - this.lastValue;
        this.lastValue = value;
        MediaSelectionFragment fragment = this.fragment;
        ZoomRecyclerView zoomRecyclerView = this.recyclerView;
        LifecycleExtensionsKt.postWhenResumed(fragment, zoomRecyclerView, 0L, new ZoomStepAction(fragment, animator, zoomRecyclerView, diff));
    }
}

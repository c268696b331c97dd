package renvolix;

import android.animation.ValueAnimator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drives a list scroll from an int animator that runs from 0 to the whole distance: each frame
 * scrolls by what the value moved since the last frame, so the list ends the distance away. Once
 * the fragment's view is gone the frames are ignored.
 */
public final class ScrollAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Fragment fragment;
    public final RecyclerView recyclerView;
    public int lastValue;

    public ScrollAnimationUpdater(Fragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int value = (Integer) animator.getAnimatedValue();
        if (fragment.getView() != null) {
            recyclerView.scrollBy(0, value - lastValue);
        }
        lastValue = value;
    }
}

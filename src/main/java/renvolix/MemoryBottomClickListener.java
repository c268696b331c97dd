package renvolix;

import android.view.View;

import com.garrilia.story.widget.PlayCircleProgressView;
import com.garrilia.story.zennovik.widget.StoryMakeMemoryBottomView;

/**
 * Clicks of the memory bottom bar, by index: 0 the play/pause state button, 1 template, 2 edit,
 * 3 music. Each hands on to the view's callback of that button when one is set.
 */
public final class MemoryBottomClickListener implements View.OnClickListener {
    public final StoryMakeMemoryBottomView view;
    public final int index;

    public MemoryBottomClickListener(StoryMakeMemoryBottomView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                // The pause icon shows while playing: a click pauses (true) and shows the play
                // icon, or plays (false) and shows the pause icon again.
                PlayCircleProgressView stateView = view.binding.playProgressView;
                boolean playing = stateView.bitmap == view.pauseBitmap;
                stateView.bitmap = playing ? view.playBitmap : view.pauseBitmap;
                stateView.invalidate();
                if (view.onMemoryChangeState != null) {
                    view.onMemoryChangeState.invoke(playing);
                }
                return;
            }
            case 1:
                if (view.onMemoryToTemplate != null) {
                    view.onMemoryToTemplate.invoke();
                }
                return;
            case 2:
                if (view.onMemoryToEdit != null) {
                    view.onMemoryToEdit.invoke();
                }
                return;
            default:
                if (view.onMemoryToMusic != null) {
                    view.onMemoryToMusic.invoke();
                }
        }
    }
}

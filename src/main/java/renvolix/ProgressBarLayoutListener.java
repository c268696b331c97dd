package renvolix;

import android.view.ViewTreeObserver;

import com.garrilia.story.zennovik.widget.StoryProgressBar;

public final class ProgressBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StoryProgressBar progressBar;
    public final int segmentCount;

    public ProgressBarLayoutListener(StoryProgressBar progressBar, int segmentCount) {
            this.progressBar = progressBar;
            this.segmentCount = segmentCount;
        }

    @Override
    public final void onGlobalLayout() {
        this.progressBar.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
        this.progressBar.scale = (float)StoryProgressBar.rightWidthOf(this.progressBar) / (float)this.segmentCount;
        }
}

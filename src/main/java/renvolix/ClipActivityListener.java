/*
 * Forwards the expert view's end event to MakeClipActivity, which loads its exporting ad into the
 * loading view's ad container; the back event does nothing.
 */
package renvolix;

import com.garrilia.story.zennovik.MakeClipActivity;
import com.garrilia.story.zennovik.widget.StoryExpertView;

public final class ClipActivityListener implements StoryExpertView.ExpertListener {

    public final MakeClipActivity activity;

    @Override
    public final void onBack() {
    }

    @Override
    public final void onExpertEnd() {
        MakeClipActivity makeClipActivity = this.activity;
        makeClipActivity.loadExportingAd(makeClipActivity.getBinding().loadingView.getFlAdContainer());
    }

    public ClipActivityListener(MakeClipActivity makeClipActivity) {
        this.activity = makeClipActivity;
    }
}

/*
 * Playback callback for the intellect make-story screen. Selection and dismissal are ignored, and
 * cancelling schedules the activity's back handler to run half a second later on its delay
 * handler.
 */
package renvolix;

import com.garrilia.story.zennovik.MakeStoryIntellectActivity;

public final class IntellectActivityListener implements PlaybackCallback2 {
    public final MakeStoryIntellectActivity activity;

    public IntellectActivityListener(MakeStoryIntellectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(int langType) {
    }

    @Override
    public final void onCancel() {
        activity.delayHandler.postDelayed(activity.backHandler, 500L);
    }

    @Override
    public final void onDismiss() {
    }
}

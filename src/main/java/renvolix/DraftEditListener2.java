/*
 * Reacts to the audio fade panel. A visibility change of either kind dismisses the panel. A resize
 * applies its two values as the fade-in and fade-out of the edited audio clip, then refreshes the
 * timeline and reselects the clip.
 */
package renvolix;

import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.myvideo.activity.DraftEditActivity;

import java.util.HashMap;

public final class DraftEditListener2 extends SizeChangeListener {
    public final DraftEditActivity activity;

    public DraftEditListener2(DraftEditActivity draftEditActivity) {
        this.activity = draftEditActivity;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.activity.audioFadePanel.dismiss();
    }

    @Override
    public final void onResize(int value1, int value2) {
        DraftEditActivity draftEditActivity = this.activity;
        CaptionEditor captionEditor = draftEditActivity.audioEditor;
        MeicamAudioClip meicamAudioClip = captionEditor.audioClip;
        if (meicamAudioClip != null) {
            // Values are cast to long before being scaled by 1,000,000, so 3 gives 3,000,000 and
            // inputs above 2147 do not overflow int.
            meicamAudioClip.setFadeInDuration(((long) value1) * 1000000);
            captionEditor.audioClip.setFadeOutDuration(((long) value2) * 1000000);
        }
        draftEditActivity.refreshTimeline();
        // Finds the selected clip again by track index and in point after the refresh, so
        // selectedClip must be non-null here.
        TimelineSelectedItem findClipByInPoint = TimelineTrackUtil.getInstance().findClipByInPoint(draftEditActivity.trackDataMap, draftEditActivity.selectedClip.getTrackIndex(), draftEditActivity.selectedClip.getInPoint());
        draftEditActivity.trackView.setSelect(findClipByInPoint);
        draftEditActivity.updateSelectedMenu();
    }
}

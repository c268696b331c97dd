package renvolix;

import com.veltatix.myvideo.activity.DraftEditActivity;
import com.garrilia.story.android.R;

import java.util.HashMap;
import java.util.List;

/**
 * Applies a caption text change when the caption edit panel closes confirmed (onVisibilityChanged(true), as
 * CaptionEditCallback is told); the final call on activity.bottomContainer runs whether or not
 * it was confirmed.
 */
public final class DraftCaptionCallback extends CallbackAdapter2 {

    public final ObjectHolder activityHolder;
    public final int textResId;

    public DraftCaptionCallback(ObjectHolder activityHolder, int textResId) {
        this.activityHolder = activityHolder;
        this.textResId = textResId;
    }

    @Override
    public final void onVisibilityChanged(boolean confirmed) {
        if (confirmed) {
            DraftEditActivity activity = (DraftEditActivity) this.activityHolder.value;
            activity.videoFragment.setCompoundCaptionVisible(false);
            activity.videoFragment.setCurrentCompoundCaption(null);
            TimelineTrackUtil.getInstance();
            HashMap clipMap = TimelineTrackUtil.buildClipMapForType("caption");
            // The clip map is keyed by the selected caption's z value cast to int, so 2.7 reads
            // the list under key 2.
            List items = (List) clipMap.get((int) activity.compoundCaptionClip.getzValue());

            // Update the text of the caption item starting at the selected caption's in point
            for (int index = 0; index < items.size(); ++index) {
                TimelineSelectedItem item = (TimelineSelectedItem) items.get(index);
                // Only the first item whose in point exactly equals the selection's gets the new
                // text.
                if (item.inPoint == activity.compoundCaptionClip.getInPoint()) {
                    item.displayText = activity.compoundCaptionClip.getObject().getText(textResId);
                    break;
                }
            }

            activity.trackView.setTrackData(activity.editManager.timeline.getDuration(), clipMap);
            activity.navigationBar.show(R.string.nb_sticker1);
        }

        ((DraftEditActivity) this.activityHolder.value).bottomContainer.clearView();
    }
}

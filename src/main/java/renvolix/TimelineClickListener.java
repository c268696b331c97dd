/*
 * Click handler for an editor timeline, with type choosing the action. Type 0 works out where new
 * media should go relative to the playhead and opens album selection in EDITOR_ADD_SOME mode. It
 * runs only when the timeline has a listener and the listener's q field is set. Type 1 logs and
 * calls timeLine.z(), and any other type calls timeLine.q(view).
 */
package renvolix;

import android.view.View;

import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.activity.presenter.DraftEditPresenter;
import com.veltatix.myvideo.view.MYEditorTimeLine;
import com.garrilia.story.album.select.AlbumSelectActivity;

import java.util.HashMap;

public final class TimelineClickListener implements View.OnClickListener {
    public final int type;
    public final MYEditorTimeLine timeLine;


    public TimelineClickListener(MYEditorTimeLine timeLine, int type) {
        this.type = type;
        this.timeLine = timeLine;
    }

    public final void onClick(View view) {
        NvsVideoTrack videoTrackByIndex;
        switch (this.type) {
            case 0:
                MYEditorTimeLine.e listener = this.timeLine.l;
                if (listener != null) {
                    // The listener is cast to DraftEditActivity, so another implementation would
                    // throw ClassCastException.
                    DraftEditActivity activity = (DraftEditActivity) listener;
                    if (activity.q != null) {
                        activity.O = ((DraftEditPresenter) activity.c).e.q();
                        DraftEditPresenter presenter = (DraftEditPresenter) activity.c;
                        NvsTimeline nvsTimeline = presenter.g;
                        // Stays 0 when the first video track is missing or no clip covers the
                        // position.
                        int i = 0;
                        videoTrackByIndex = nvsTimeline.getVideoTrackByIndex(0);
                        if (videoTrackByIndex != null) {
                            long position = presenter.e.q();
                            int clipCount = videoTrackByIndex.getClipCount();
                            NvsClip clipByTimelinePosition2 = videoTrackByIndex.getClipByTimelinePosition(position);
                            if (clipByTimelinePosition2 == null) {
                                // Logs the position and keeps index 0 so album selection still
                                // opens.
                                AppLogger.error(CacheKeys2.concat(position, "currVideoClip is null! currentPosition: "));
                            } else {
                                int index = clipByTimelinePosition2.getIndex();
                                // A clip using the bundled black timeline image makes the index
                                // clipCount - 1, the track's last slot.
                                if (!"assets:/black_timeline.png".equals(clipByTimelinePosition2.getFilePath())) {
                                    // Past a clip's midpoint, the insert goes after the clip. For
                                    // example, in 1000 and out 3000 give midpoint 2000, so
                                    // position 2500 gives index + 1 and 1500 keeps the clip's own
                                    // index.
                                    if (position > ((clipByTimelinePosition2.getOutPoint() - clipByTimelinePosition2.getInPoint()) / 2)
                                            + clipByTimelinePosition2.getInPoint()) {
                                        index++;
                                    }
                                } else {
                                    index = clipCount - 1;
                                }
                                i = index;
                            }
                        }
                        // The computed index is stored on the activity before album selection
                        // starts.
                        activity.b0 = i;
                        HashMap hashMap = AlbumSelectActivity.indexMap;
                        BitmapTarget.startAlbumSelect(activity, EntryPoint.NONE, null, AlbumMode.EDITOR_ADD_SOME, 1);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int outOfSequenceRef = MYEditorTimeLine.n0;
                AppLogger.debug("onClick: outOfSequenceView");
                this.timeLine.z();
                return;
            default:
                int defaultRef = MYEditorTimeLine.n0;
                this.timeLine.q(view);
                return;
        }
    }
}

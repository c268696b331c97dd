/*
 * Runs one of two actions against a MakeClipActivity, chosen by kind. Kind 0 gets a new type and a
 * list of time-range pairs. It rebuilds video track 0 of the presenter's timeline from the clips
 * with their new trims, then updates the video window's range and restarts playback. Any other
 * kind treats its arguments as a Story and an ExportMode and starts the export.
 */
package renvolix;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.garrilia.story.bean.Story;
import com.garrilia.story.zennovik.MakeClipActivity;
import com.garrilia.story.zennovik.data.ClipInfo;

import java.util.List;
import kotlin.Unit;

public final class ClipTypeChangeCallback implements BinaryCallback {
    public final int kind;
    public final MakeClipActivity activity;

    public ClipTypeChangeCallback(MakeClipActivity makeClipActivity, int i) {
        this.kind = i;
        this.activity = makeClipActivity;
    }

    @Override
    public final Object invoke(Object mode, Object story) {
        switch (this.kind) {
            case 0:
                java.lang.Integer newType = (Integer) mode;
                java.util.List newTimeRangeList = (List) story;
                int index = 0;
                MakeClipPresenter timelineHolder = this.activity.timelineHolder;
                // If the presenter, timeline or track 0 is missing, the track is left untouched,
                // but the window range is still updated and playback restarted.
                if (timelineHolder != null) {
                    List pendingItems = timelineHolder.clips;
                    NvsTimeline timeline = timelineHolder.getTimeline();
                    if (timeline != null) {
                        if (DebugFlags.debugEnabled) {
                            LogUtils.logValue(timeline.getDuration(), "before changeType timeline duration:", "make_clip");
                        }
                        NvsVideoTrack nvsVideoTrack = timeline.getVideoTrackByIndex(0);
                        if (nvsVideoTrack != null) {
                            // Clips are cleared before the size check, so if the clip count
                            // differs from the range count the track ends up empty and nothing is
                            // appended.
                            nvsVideoTrack.removeAllClips();
                            if (pendingItems.size() == newTimeRangeList.size()) {
                                for (Object next : pendingItems) {
                                    int nextIndex = index + 1;
                                    // Guards against the index counter wrapping past
                                    // Integer.MAX_VALUE.
                                    if (index < 0) {
                                        CollectionUtils.throwIndexOverflow();
                                        throw null;
                                    }
                                    ClipInfo clipInfo = (ClipInfo) next;
                                    // Pair i holds trim-in and trim-out for clip i. Example with
                                    // type 1 and ranges [(0, 2000000), (500000, 3000000)]: clip 0
                                    // gets trims 0 to 2000000 and clip 1 gets 500000 to 3000000,
                                    // and both are appended in that order.
                                    ValuePair timeRange = (ValuePair) newTimeRangeList.get(index);
                                    clipInfo.setTrimIn(((Number) timeRange.first).longValue());
                                    clipInfo.setTrimOut(((Number) timeRange.second).longValue());
                                    // Only type 1 walks the whole list. For any other type the
                                    // loop appends the first clip, refreshes the window and
                                    // returns at once, so the after-change log is skipped.
                                    if (newType.intValue() == 1) {
                                        nvsVideoTrack.appendClip(clipInfo.getFilePath(), clipInfo.getTrimIn(), clipInfo.getTrimOut());
                                        index = nextIndex;
                                    } else {
                                        nvsVideoTrack.appendClip(clipInfo.getFilePath(), clipInfo.getTrimIn(), clipInfo.getTrimOut());
                                        this.activity.getBinding().videoWindow.updateRange(newType, newTimeRangeList);
                                        this.activity.getBinding().videoWindow.resetPlayVideo();
                                        return Unit.INSTANCE;
                                    }
                                }
                                if (DebugFlags.debugEnabled) {
                                    LogUtils.logValue(nvsVideoTrack.getDuration(), "after changeType timeline duration:", "make_clip");
                                }
                            }
                        }
                    }
                }
                this.activity.getBinding().videoWindow.updateRange(newType, newTimeRangeList);
                this.activity.getBinding().videoWindow.resetPlayVideo();
                return Unit.INSTANCE;
            default:
                // The casts are not used further, but a wrong argument type still fails here
                // before exportVideo runs.
                Story currentStory = (Story) mode;
                ExportMode exportMode = (ExportMode) story;
                this.activity.exportVideo();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Callback for the clip-making screen whose mode, fixed at construction, chooses between mirroring
 * the playback state on the time view and applying new trim points. In trim mode it writes each
 * pair into the presenter's ClipInfo list and into the matching clips of the timeline's first
 * video track. It then hands the same list to the video window and restarts playback. Both
 * branches return Unit.
 */
package renvolix;

import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.garrilia.story.zennovik.MakeClipActivity;
import com.garrilia.story.zennovik.data.ClipInfo;

import java.util.ArrayList;
import java.util.List;

public final class ClipTrimCallback implements ParamFunction {
    public final int mode;
    public final MakeClipActivity activity;

    public ClipTrimCallback(MakeClipActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object params) {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MakeClipActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Mode 0 expects a Boolean; unboxing a null argument throws.
                boolean it = (Boolean) params;
                activity.getBinding().timeView.setPlaying(it);
                return unit;
            }
            default: {
                // Each element is a ValuePair of Numbers (first trim-in, second trim-out), matched
                // by index to the presenter's clips and to clips of video track 0.
                List it = (List) params;
                // With no presenter, timeline or first video track, or with list sizes that
                // differ, no trims are written, but the video window is still updated and
                // restarted.
                MakeClipPresenter helper = activity.timelineHolder;
                if (helper != null) {
                    ArrayList uiItems = helper.clips;

                    // Clips and pairs are matched by index, so a size mismatch skips the whole
                    // update instead of applying part of it.
                    if (uiItems.size() == it.size()) {
                        NvsTimeline timeline = helper.getTimeline();
                        if (timeline != null) {
                            // Durations are logged only in debug builds; the later one is read
                            // from the video track, not the timeline.
                            if (DebugConfig.isDebug()) {
                                LogUtils.logValue(timeline.getDuration(), "before timeline duration:", "make_clip");
                            }
                            int i2 = 0;
                            NvsVideoTrack videoTrack = timeline.getVideoTrackByIndex(0);
                            if (videoTrack != null && uiItems.size() == it.size()) {
                                int size = uiItems.size();
                                int index = 0;
                                while (index < size) {
                                    Object next = uiItems.get(index);
                                    index++;
                                    // i2 starts at 0 and rises by one per element, so the overflow
                                    // check could only fire past Integer.MAX_VALUE elements.
                                    int checkInd = i2 + 1;
                                    if (i2 < 0) {
                                        CollectionUtils.throwIndexOverflow();
                                        throw null;
                                    }
                                    ClipInfo clipInfo = (ClipInfo) next;
                                    ValuePair pair = (ValuePair) it.get(i2);
                                    // ClipInfo is updated first and the engine clip then reads the
                                    // values back from it, so both hold the same points.
                                    clipInfo.setTrimIn(((Number) pair.first).longValue());
                                    clipInfo.setTrimOut(((Number) pair.second).longValue());
                                    NvsClip clipByIndex = videoTrack.getClipByIndex(i2);
                                    // If the track has no clip at this index, only the ClipInfo
                                    // changes.
                                    if (clipByIndex != null) {
                                        clipByIndex.changeTrimInPoint(clipInfo.getTrimIn(), true);
                                        clipByIndex.changeTrimOutPoint(clipInfo.getTrimOut(), true);
                                    }
                                    i2 = checkInd;
                                }
                                if (DebugConfig.isDebug()) {
                                    LogUtils.logValue(videoTrack.getDuration(), "after timeline duration:", "make_clip");
                                }
                            }
                        }
                    }
                }
                // Runs on every path of this mode, with the list as given even when it was not
                // applied to the clips.
                activity.getBinding().videoWindow.updateRange(null, it);
                activity.getBinding().videoWindow.resetPlayVideo();
                return unit;
            }
        }
    }
}

package renvolix;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineVideoFx;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineData;

/**
 * The project's picture settings on the engine's timeline: its whole-timeline adjust values
 * (TimelineData's MeicamAdjustData) in one adjust effect over the whole timeline.
 */
public final class ResolutionHelper {
    /** The adjust effect put on the timeline last, replaced at each change. */
    private static NvsTimelineVideoFx adjustFx;

    private ResolutionHelper() {
    }

    public static void applyTimelineAdjust(NvsTimeline timeline, TimelineData data) {
        if (timeline == null || data == null) {
            return;
        }
        if (adjustFx != null) {
            timeline.removeTimelineVideoFx(adjustFx);
        }
        adjustFx = timeline.addBuiltinTimelineVideoFx(0, timeline.getDuration(), MeicamVideoClip.ADJUST_FX_NAME);
        if (adjustFx != null) {
            data.getMeicamAdjustData().applyTo(adjustFx);
        }
    }
}

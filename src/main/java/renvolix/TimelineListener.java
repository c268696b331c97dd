package renvolix;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public interface TimelineListener {

    public final static class DefaultImpls {
        public static void onPositionChanged(TimelineListener timelineListener, long position) {
            Intrinsics.checkNotNullParameter(timelineListener, StringDecoder.decode(""));
        }

        public static void onTimelineChanged(TimelineListener timelineListener, NvsTimeline nvsTimeline) {
            Intrinsics.checkNotNullParameter(timelineListener, StringDecoder.decode(""));
        }

        public static void onPlayingChanged(TimelineListener timelineListener, boolean playing) {
            Intrinsics.checkNotNullParameter(timelineListener, StringDecoder.decode(""));
        }
    }

    void onPrepared();

    void onProgress(int progress);

    void onPositionChanged(long position);

    void onTimelineChanged(NvsTimeline nvsTimeline);

    void onPlayingChanged(boolean playing);

    void onStopped();
}

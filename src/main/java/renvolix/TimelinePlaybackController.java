package renvolix;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * NvsTimeline 播放控制适配器。
 */
public final class TimelinePlaybackController implements PlaybackControl {
    private final NvsStreamingContext streamingContext;
    private final NvsTimeline timeline;

    public TimelinePlaybackController(NvsTimeline nvsTimeline) {
        Intrinsics.checkNotNullParameter(nvsTimeline, StringDecoder.decode(""));
        this.timeline = nvsTimeline;
        this.streamingContext = NvsStreamingContext.getInstance();
    }

    @Override
    public long getCurrentPosition() {
        return this.streamingContext.getTimelineCurrentPosition(this.timeline) / 1000;
    }

    @Override
    public void seekTo(long timeUs) {
        this.streamingContext.seekTimeline(this.timeline, timeUs * 1000, 1, 0);
    }

    @Override
    public void setPlaying(boolean playWhenReady) {
        if (playWhenReady) {
            long timelineCurrentPosition = this.streamingContext.getTimelineCurrentPosition(this.timeline);
            this.streamingContext.playbackTimeline(this.timeline, timelineCurrentPosition, this.timeline.getDuration(), 1, true,
                    0);
            return;
        }
        this.streamingContext.stop();
    }

    public boolean isPaused() {
        return streamingContext.getStreamingEngineState() != 3;
    }
}

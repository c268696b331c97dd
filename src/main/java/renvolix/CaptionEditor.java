package renvolix;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

/**
 * The editor's open project as the screens reach it: the timeline being edited and the streaming
 * engine that plays it. The editor that opens a project sets instance.
 */
public final class CaptionEditor {
    public static CaptionEditor instance;

    public NvsTimeline timeline;
    public NvsStreamingContext streamingContext;

    public CaptionEditor(NvsStreamingContext streamingContext, NvsTimeline timeline) {
        this.streamingContext = streamingContext;
        this.timeline = timeline;
    }

    /** Shows the frame at timestamp (microseconds); flags as the engine's seek takes them. */
    public void seekTo(int flags, long timestamp) {
        streamingContext.seekTimeline(timeline, timestamp, 1, flags);
    }
}

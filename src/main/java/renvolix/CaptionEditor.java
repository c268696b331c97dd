package renvolix;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.engine.bean.MeicamAudioClip;

/**
 * The editor's open project as the screens reach it: the timeline being edited and the streaming
 * engine that plays it. The editor that opens a project sets instance.
 */
public final class CaptionEditor {
    public static CaptionEditor instance;

    public NvsTimeline timeline;
    public NvsStreamingContext streamingContext;
    /** Set once the project has been changed since it was opened. */
    public boolean dirty;
    /** The audio clip selected on the timeline, which the audio panels (volume, voice) change. */
    public MeicamAudioClip audioClip;

    public CaptionEditor(NvsStreamingContext streamingContext, NvsTimeline timeline) {
        this.streamingContext = streamingContext;
        this.timeline = timeline;
    }

    /** The open project's editor, made on first use with the engine's context and no timeline yet. */
    public static CaptionEditor getInstance() {
        if (instance == null) {
            instance = new CaptionEditor(NvsStreamingContext.getInstance(), null);
        }
        return instance;
    }

    public NvsStreamingContext getStreamingContext() {
        return streamingContext;
    }

    public NvsTimeline getTimeline() {
        return timeline;
    }

    /** The playhead's position on the timeline, in microseconds. */
    public long getCurrentPosition() {
        return streamingContext.getTimelineCurrentPosition(timeline);
    }

    /** Shows the frame at timestamp (microseconds); flags as the engine's seek takes them. */
    public void seekTo(int flags, long timestamp) {
        streamingContext.seekTimeline(timeline, timestamp, 1, flags);
    }

    /**
     * Shows the frame at the current position again after an edit; flags as for seekTo (2 draws
     * captions, 4 animated stickers).
     */
    public void notifyChanged(int flags) {
        seekTo(flags, streamingContext.getTimelineCurrentPosition(timeline));
    }
}

package renvolix;

import com.garrilia.story.zennovik.widget.MakeClipVideoWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import java.lang.ref.WeakReference;

/**
 * The engine state behind the clip preview window sets its play button, as StoryVideoWindow's
 * does: at the end of the bar (its max scaled by 100000 to the timeline's microseconds) the window
 * is stopped and restarts from 0; before it, only playback (state 3) shows playing. The button is
 * selected while stopped. The window is held weakly.
 */
public final class VideoWindowEngineCallback implements NvsStreamingContext.StreamingEngineCallback {
    public final NvsStreamingContext streamingContext;
    public final WeakReference<MakeClipVideoWindow> windowRef;

    public VideoWindowEngineCallback(NvsStreamingContext streamingContext, MakeClipVideoWindow window) {
        this.streamingContext = streamingContext;
        this.windowRef = new WeakReference<>(window);
    }

    @Override
    public final void onStreamingEngineStateChanged(int state) {
        MakeClipVideoWindow window = windowRef.get();
        if (window == null) {
            return;
        }
        NvsTimeline timeline = window.timeline;
        long position = timeline != null ? streamingContext.getTimelineCurrentPosition(timeline) : 0L;
        boolean stopped;
        if (position >= window.binding.seekBar1.getMax() * 100000L) {
            stopped = true;
            window.isStop = true;
            window.isNeedPlay = true;
        } else {
            stopped = streamingContext.getStreamingEngineState() != NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK;
        }
        window.binding.ivVideoState.setSelected(stopped);
    }

    @Override
    public final void onFirstVideoFramePresented(NvsTimeline timeline) {
    }
}

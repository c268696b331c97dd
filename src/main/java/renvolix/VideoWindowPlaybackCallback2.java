package renvolix;

import com.garrilia.story.zennovik.widget.MakeClipVideoWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import java.lang.ref.WeakReference;

/**
 * The clip preview window's playback position: its time label and progress bar follow it. The
 * window is held weakly.
 */
public final class VideoWindowPlaybackCallback2 implements NvsStreamingContext.PlaybackCallback2 {
    public final WeakReference<MakeClipVideoWindow> windowRef;

    public VideoWindowPlaybackCallback2(MakeClipVideoWindow window) {
        this.windowRef = new WeakReference<>(window);
    }

    @Override
    public final void onPlaybackTimelinePosition(NvsTimeline timeline, long position) {
        MakeClipVideoWindow window = windowRef.get();
        if (window != null) {
            window.updateProgress(position);
        }
    }
}

package renvolix;

import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;

import java.lang.ref.WeakReference;

/**
 * Playback callback of the intellect video window, as VideoPlaybackListener is StoryVideoWindow's.
 * Held weakly so the callback does not keep the window reachable.
 */
public final class PlaybackCallback3 implements NvsStreamingContext.PlaybackCallback {

    public final WeakReference<StoryVideoIntellectWindow> windowRef;

    public PlaybackCallback3(StoryVideoIntellectWindow window) {
        this.windowRef = new WeakReference<>(window);
    }

    @Override
    public final void onPlaybackEOF(NvsTimeline nvsTimeline) {
        if (StoryVideoIntellectWindow.debugEnabled) {
            Log.d("video_i_w", "onPlaybackEOF");
        }
        StoryVideoIntellectWindow window = this.windowRef.get();
        if (window != null) {
            // The next resume plays from the start, as resumePlayback reads it.
            window.playFromStart = true;
            NvsTimeline timeline = window.timeline;
            if (timeline != null) {
                // At end of stream, progress is pinned to the full timeline duration.
                window.updateProgress(timeline.getDuration());
            }
            PlaybackCallback2 listener = window.windowListener;
            if (listener != null) {
                listener.onPrepared();
            }
        }
    }

    @Override
    public final void onPlaybackPreloadingCompletion(NvsTimeline nvsTimeline) {
        if (StoryVideoIntellectWindow.debugEnabled) {
            Log.d("video_i_w", "onPlaybackPreloadingCompletion");
        }
    }

    @Override
    public final void onPlaybackStopped(NvsTimeline nvsTimeline) {
        if (StoryVideoIntellectWindow.debugEnabled) {
            Log.d("video_i_w", "onPlaybackStopped");
        }
    }
}

package renvolix;

import com.garrilia.story.zennovik.widget.MakeClipVideoWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import java.lang.ref.WeakReference;

/**
 * The clip preview window's playback end: the window counts as stopped, the next start plays from
 * the beginning, progress is pinned to the whole timeline and the play state turns off. The
 * window is held weakly; events after it is gone are ignored.
 */
public final class VideoWindowPlaybackCallback implements NvsStreamingContext.PlaybackCallback {
    public final WeakReference<MakeClipVideoWindow> windowRef;

    public VideoWindowPlaybackCallback(MakeClipVideoWindow window) {
        this.windowRef = new WeakReference<>(window);
    }

    @Override
    public final void onPlaybackEOF(NvsTimeline timeline) {
        MakeClipVideoWindow window = windowRef.get();
        if (window == null) {
            return;
        }
        window.isStop = true;
        window.isNeedPlay = true;
        if (window.timeline != null) {
            window.updateProgress(window.timeline.getDuration());
        }
        ParamFunction playState = window.onPlayState;
        if (playState != null) {
            playState.invoke(Boolean.FALSE);
        }
    }

    @Override
    public final void onPlaybackPreloadingCompletion(NvsTimeline timeline) {
    }

    @Override
    public final void onPlaybackStopped(NvsTimeline timeline) {
    }
}

/*
 * Receives playback callbacks from the streaming context and passes the end-of-stream event to a
 * StoryVideoWindow. The window is held only through a weak reference, so this listener does not
 * keep it alive, and the callback does nothing once the window is collected. The preload and
 * stopped callbacks only log, and only when debugging is on.
 */
package renvolix;

import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

import java.lang.ref.WeakReference;

public final class VideoPlaybackListener implements NvsStreamingContext.PlaybackCallback {

    public final WeakReference windowRef;

    public VideoPlaybackListener(StoryVideoWindow storyVideoWindow) {
        this.windowRef = new WeakReference(storyVideoWindow);
    }

    @Override
    public final void onPlaybackEOF(NvsTimeline nvsTimeline) {
        if (StoryVideoWindow.DEBUG) {
            Log.d("video_w", "onPlaybackEOF");
        }
        Object obj = this.windowRef.get();
        if (obj != null) {
            StoryVideoWindow windowW = (StoryVideoWindow) obj;
            // Flags are set before the progress and listener calls, so code run from those calls
            // already sees the window as stopped and due to restart from the beginning.
            windowW.stopped = true;
            windowW.resetToStart = true;
            NvsTimeline nvTimeline = windowW.timeline;
            if (nvTimeline != null) {
                // Moves progress to the full timeline duration, so the end of playback shows as
                // complete; this is skipped when there is no timeline.
                windowW.updateProgress(nvTimeline.getDuration());
            }
            PlaybackCallback2 m = windowW.videoWindowListener;
            if (m != null) {
                // At end of stream the window listener gets onPrepared, if one is set, before the
                // window's own onPlaybackEnd runs.
                m.onPrepared();
            }
            windowW.onPlaybackEnd();
        }
    }

    @Override
    public final void onPlaybackPreloadingCompletion(NvsTimeline nvsTimeline) {
        if (StoryVideoWindow.DEBUG) {
            Log.d("video_w", "onPlaybackPreloadingCompletion");
        }
    }

    @Override
    public final void onPlaybackStopped(NvsTimeline nvsTimeline) {
        if (StoryVideoWindow.DEBUG) {
            Log.d("video_w", "onPlaybackStopped");
        }
    }
}

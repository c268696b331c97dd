/*
 * Streaming-engine callback that keeps a video window's play button and listener in step with
 * playback. The window is held by a weak reference, so the callback does not keep it alive, and
 * state changes are ignored once it is gone. On each change it reads the timeline position and
 * decides whether playback is stopped. At the end it flags the window to restart from the start
 * and as paused, then sets the button's selected state and tells the window listener the same
 * flag.
 */
package renvolix;

import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.databinding.LayoutStoryVideoIntellectWindowBinding;
import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;

import java.lang.ref.WeakReference;

public final class StoryVideoIntellectCallback implements NvsStreamingContext.StreamingEngineCallback {
    public final WeakReference<StoryVideoIntellectWindow> windowRef;

    public StoryVideoIntellectCallback(StoryVideoIntellectWindow storyVideoIntellectWindow) {
        this.windowRef = new WeakReference<>(storyVideoIntellectWindow);
    }

    @Override // com.meicam.sdk.NvsStreamingContext.StreamingEngineCallback
    public final void onFirstVideoFramePresented(NvsTimeline nvsTimeline) {
    }

    @Override // com.meicam.sdk.NvsStreamingContext.StreamingEngineCallback
    public final void onStreamingEngineStateChanged(int i) {
        StoryVideoIntellectWindow storyVideoIntellectWindow = this.windowRef.get();
        if (storyVideoIntellectWindow == null) {
            return;
        }
        LayoutStoryVideoIntellectWindowBinding layoutStoryVideoIntellectWindowBinding = storyVideoIntellectWindow.binding;
        NvsStreamingContext nvsStreamingContext = storyVideoIntellectWindow.streamingContext;
        if (StoryVideoIntellectWindow.debugEnabled) {
            LogUtils.logInt(nvsStreamingContext.getStreamingEngineState(), "changeVideoBtnState:", "video_i_w");
        }
        // With no timeline the position stays 0, so the end test below passes only if the seek bar
        // max is 0 or less.
        long currentPosition = 0;
        NvsTimeline timeline = storyVideoIntellectWindow.timeline;
        if (timeline != null) {
            currentPosition = nvsStreamingContext.getTimelineCurrentPosition(timeline);
            long duration = timeline.getDuration();
            if (StoryVideoIntellectWindow.debugEnabled) {
                LogUtils.logLongWithBuilder(duration, "video_i_w",
                        CacheKeys2.logAndPrefix(currentPosition, "currentDuration :", "video_i_w", "duration :"));
                LogUtils.logInt(layoutStoryVideoIntellectWindowBinding.seekBar1.getMax(), "binding.seekBar1.getMax() :", "video_i_w");
            }
        }
        boolean isStop = true;
        // Playback reached the end of the seek bar range
        if (currentPosition >= layoutStoryVideoIntellectWindowBinding.seekBar1.getMax() * 100000L) {
            if (StoryVideoIntellectWindow.debugEnabled) {
                Log.d("video_i_w", "000000000");
            }
            storyVideoIntellectWindow.playFromStart = true;
            storyVideoIntellectWindow.paused = true;
        } else if (nvsStreamingContext.getStreamingEngineState() == 3) {
            isStop = false;
        }
        if (StoryVideoIntellectWindow.debugEnabled) {
            LogUtils.logBoolean("isStop:", "video_i_w", isStop);
        }
        // Selected means stopped, and the listener below receives the same flag.
        layoutStoryVideoIntellectWindowBinding.videoBtn.setSelected(isStop);
        PlaybackCallback2 playbackCallback2 = storyVideoIntellectWindow.windowListener;
        // The listener is optional; when it is null no one is notified.
        if (playbackCallback2 != null) {
            playbackCallback2.onVisibilityChanged(isStop);
        }
    }
}

/*
 * A streaming engine callback that keeps the play/stop button of a StoryVideoWindow in step with
 * playback. It holds the window weakly and does nothing once the window has been collected. On
 * each state change it reads the timeline position and marks ivVideoState selected when playback
 * is stopped or has reached the end.
 */
package renvolix;

import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.databinding.LayoutStoryVideoWindowBinding;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

import java.lang.ref.WeakReference;

public final class VideoWindowCallback implements NvsStreamingContext.StreamingEngineCallback {
    public final WeakReference<StoryVideoWindow> windowRef;

    public VideoWindowCallback(StoryVideoWindow window) {
        this.windowRef = new WeakReference(window);
    }

    @Override
    public void onFirstVideoFramePresented(NvsTimeline timeline) {
        if (StoryVideoWindow.DEBUG) {
            Log.d("video_w", "onFirstVideoFramePresented");
        }
    }

    @Override
    public void onStreamingEngineStateChanged(int state) {
        if (StoryVideoWindow.DEBUG) {
            LogUtils.logInt(state, "onStreamingEngineStateChanged state:", "video_w");
        }

        StoryVideoWindow self = (StoryVideoWindow)this.windowRef.get();
        if (self != null) {
            LayoutStoryVideoWindowBinding binding = self.binding;
            NvsStreamingContext streamingContext = self.streamingContext;
            if (StoryVideoWindow.DEBUG) {
                LogUtils.logInt(streamingContext.getStreamingEngineState(), "changeVideoBtnState:", "video_w");
            }

            // Stays 0 when the window has no timeline.
            long currentDuration = 0L;
            if (self.timeline != null) {
                currentDuration = streamingContext.getTimelineCurrentPosition(self.timeline);
                long duration = self.timeline.getDuration();
                if (StoryVideoWindow.DEBUG) {
                    LogUtils.appendAndLog(duration, "video_w", CacheKeys2.logAndPrefix(currentDuration, "currentDuration :", "video_w", "duration :"));
                }
            }

            boolean stopped = false;
            // The end threshold is the seekBar max times 100000, e.g. a max of 300 gives
            // 30,000,000; the int max is widened to long before the multiplication.
            long timeTo000 = binding.seekBar1.getMax() * 100000L;
            if (currentDuration >= timeTo000) {
                stopped = true;
                // Reaching the end also sets the window's stopped and resetToStart flags.
                self.stopped = true;
                self.resetToStart = true;
            } else if (streamingContext.getStreamingEngineState() == 3) {
                // Only engine state 3 clears stopped; before the end, any other state shows as
                // stopped.
                stopped = false;
            } else {
                stopped = true;
            }

            boolean isStop = stopped;
            // Selected means stopped.
            binding.ivVideoState.setSelected(isStop);
            if (StoryVideoWindow.DEBUG) {
                TextHelper.logBool("isStop:", "video_w", isStop);
            }
        }
    }

}

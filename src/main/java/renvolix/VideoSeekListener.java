/*
 * Links a seek bar to the video window. User drags move the timeline and report clip changes and
 * seeks to the window's listener. Releasing the bar resumes playback when the window is not
 * paused. The track, listener and timeline are null-checked before use.
 */
package renvolix;

import android.util.Log;
import android.widget.SeekBar;

import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;

public final class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {

    public int lastClipIndex = -1;
    public final StoryVideoIntellectWindow window;

    public VideoSeekListener(StoryVideoIntellectWindow window) {
        this.window = window;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Bar steps become timeline positions by a factor of 100000, computed as a long, so
        // progress 37 gives 3,700,000 with no int overflow.
        long progress2 = 100000L * progress;
        // Changes made by code rather than by the user are ignored.
        if (fromUser) {
            if (StoryVideoIntellectWindow.debugEnabled) {
                LogUtils.logValue(progress, "onProgressChanged progress:", "video_i_w");
            }
            StoryVideoIntellectWindow window = this.window;
            NvsVideoTrack track = window.videoTrack;
            NvsClip clip = null;
            if (track != null) {
                clip = track.getClipByTimelinePosition(progress2);
            }
            // lastClipIndex starts at -1, so a first clip with any other index is reported; after
            // that, onSelected fires only when the index changes.
            if (clip != null && lastClipIndex != clip.getIndex()) {
                lastClipIndex = clip.getIndex();
                PlaybackCallback2 windowListener = window.windowListener;
                if (windowListener != null) {
                    windowListener.onSelected(clip.getIndex());
                }
            }
            window.playFromStart = false;
            window.seekTimeline(progress2);
            window.updateProgress(progress2);
            PlaybackCallback2 windowListener2 = window.windowListener;
            if (windowListener2 != null) {
                windowListener2.onSeek(progress2);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        PlaybackCallback2 windowListener = this.window.windowListener;
        if (windowListener != null) {
            windowListener.onDismiss();
        }
        if (StoryVideoIntellectWindow.debugEnabled) {
            Log.d("video_i_w", " onStartTrackingTouch");
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (StoryVideoIntellectWindow.debugEnabled) {
            Log.d("video_i_w", "onStopTrackingTouch");
        }
        StoryVideoIntellectWindow window = this.window;
        NvsTimeline nvsTimeline = window.timeline;
        if (nvsTimeline != null && !window.paused) {
            window.playFromStart = false;
            // Resumes from the current timeline position to the end of the timeline.
            window.playVideo(window.streamingContext.getTimelineCurrentPosition(nvsTimeline), nvsTimeline.getDuration());
        }
    }
}

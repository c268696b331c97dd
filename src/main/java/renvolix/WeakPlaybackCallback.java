/*
 * Playback-position callback that holds the story window only through a weak reference, so it does
 * not keep a discarded window alive. On each report it finds the clip under the position and
 * records that clip's index on the window. When the index changes it notifies the window's
 * listener, and it then updates the window's progress and reports the position as a seek.
 */
package renvolix;

import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;

import java.lang.ref.WeakReference;

public final class WeakPlaybackCallback implements NvsStreamingContext.PlaybackCallback2 {

    public final WeakReference<StoryVideoIntellectWindow> windowRef;

    public WeakPlaybackCallback(StoryVideoIntellectWindow view) {
        windowRef = new WeakReference<StoryVideoIntellectWindow>(view);
    }

    @Override
    public final void onPlaybackTimelinePosition(NvsTimeline nvsTimeline, long l) {
        StoryVideoIntellectWindow windowView = windowRef.get();
        // Once the window has been collected, reports are ignored.
        if (null != windowView) {
            NvsVideoTrack track = windowView.videoTrack;
            NvsClip tempClip = null;
            if (null != track) {
                tempClip = track.getClipByTimelinePosition(l);
            }
            if (null != tempClip) {
                // onSelected fires only when the index actually changes, so repeated reports
                // within one clip do not notify again.
                if (windowView.getMIndex() != tempClip.getIndex()) {
                    windowView.setMIndex(tempClip.getIndex());
                    PlaybackCallback2 listener = windowView.windowListener;
                    if (null != listener) {
                        listener.onSelected(tempClip.getIndex());
                    }
                }
            }
            // Progress and onSeek follow every report, even when no clip lies at that position.
            windowView.updateProgress(l);
            PlaybackCallback2 listener = windowView.windowListener;
            if (null != listener) {
                listener.onSeek(l);
            }
        }
    }
}

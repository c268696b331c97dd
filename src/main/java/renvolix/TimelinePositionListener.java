/*
 * Playback callback that forwards each timeline position from NvsStreamingContext to the window's
 * updateProgress, ignoring which timeline reported it.
 */
package renvolix;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.zennovik.widget.MakeClipVideoWindow;

public final class TimelinePositionListener implements NvsStreamingContext.PlaybackCallback2 {
    public final MakeClipVideoWindow window;

    @Override
    public void onPlaybackTimelinePosition(NvsTimeline timeline, long positionUs) {
        this.window.updateProgress(positionUs);
    }

    public TimelinePositionListener(MakeClipVideoWindow window) {
        this.window = window;
    }
}

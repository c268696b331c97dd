package renvolix;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.myvideo.player.view.CutVideoFragment;

/**
 * The clip cutting preview's position callbacks (the clip cutting screen wires one for playback
 * and one for seeking): each position the engine reports is the shown frame, which the seek bar
 * and time text follow through updateProgress.
 */
public final class CutPlaybackSeekCallback implements NvsStreamingContext.PlaybackCallback2, NvsStreamingContext.SeekingCallback {
    public final CutVideoFragment fragment;

    public CutPlaybackSeekCallback(CutVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPlaybackTimelinePosition(NvsTimeline timeline, long position) {
        fragment.updateProgress(position);
    }

    @Override
    public final void onSeekingTimelinePosition(NvsTimeline timeline, long position) {
        fragment.updateProgress(position);
    }
}

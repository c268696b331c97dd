package renvolix;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.myvideo.player.view.CutVideoFragment;

/**
 * The clip cutting preview's engine states (DispatchRunnable6 kind 23): when the engine stops, the seek bar
 * and time text show where the frame stands.
 */
public final class CutEngineCallback implements NvsStreamingContext.StreamingEngineCallback {
    public final CutVideoFragment fragment;

    public CutEngineCallback(CutVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStreamingEngineStateChanged(int state) {
        if (state == NvsStreamingContext.STREAMING_ENGINE_STATE_STOPPED && fragment.timeline != null) {
            fragment.updateProgress(fragment.streamingContext.getTimelineCurrentPosition(fragment.timeline));
        }
    }

    @Override
    public void onFirstVideoFramePresented(NvsTimeline timeline) {
    }
}

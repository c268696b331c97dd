package renvolix;

import android.content.Context;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * A pooled player that keeps its volume as a PlaybackEvent (level and muted), which a controller
 * saves with its playback state, and holds the controllers' volume listener sets.
 */
public class VolumeAwarePlayer extends SimpleExoPlayer {
    public VolumeChangeListeners volumeChangeListeners;
    public final PlaybackEvent volumeInfo = new PlaybackEvent(1.0f, false);

    public VolumeAwarePlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector,
                             LoadControl loadControl, BandwidthMeter bandwidthMeter) {
        super(new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector)
                .setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter));
    }

    @Override
    public void setVolume(float volume) {
        volumeInfo.level = volume;
        volumeInfo.muted = volume == 0.0f;
        super.setVolume(volume);
    }
}

package renvolix;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.player.MediaSourceKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * ExoPlayer 播放控制适配器。
 */
public final class ExoPlaybackController implements PlaybackControl {
    private final SimpleExoPlayer player;

    public ExoPlaybackController(SimpleExoPlayer player) {
        Intrinsics.checkNotNullParameter(player, StringDecoder.decode("AB4IFABS"));
        this.player = player;
    }

    @Override
    public long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    @Override
    public void seekTo(long timeUs) {
        this.player.seekTo(timeUs);
    }

    @Override
    public void setPlaying(boolean playWhenReady) {
        this.player.setPlayWhenReady(playWhenReady);
    }

    public boolean isPaused() {
        return !MediaSourceKt.isReady(this.player);
    }
}

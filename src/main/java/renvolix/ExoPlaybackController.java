package renvolix;

import com.google.android.exoplayer2.av;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.player.MediaSourceKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * ExoPlayer 播放控制适配器。
 */
public final class ExoPlaybackController implements PlaybackControl {
    private final av player;

    public ExoPlaybackController(av player) {
        Intrinsics.checkNotNullParameter(player, StringDecoder.decode("AB4IFABS"));
        this.player = player;
    }

    @Override
    public long getPosition() {
        return this.player.I();
    }

    @Override
    public void seekTo(long timeUs) {
        this.player.a(timeUs);
    }

    @Override
    public void setPlaying(boolean playWhenReady) {
        this.player.a(playWhenReady);
    }

    @Override
    public boolean isPaused() {
        return !MediaSourceKt.isReady(this.player);
    }
}

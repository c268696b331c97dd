/*
 * Reacts to ExoPlayer state changes on the music extraction screen: refreshes progress when ready,
 * and clears the activity's pending handler work when buffering while playWhenReady is set.
 */
package renvolix;

import com.veltatix.myvideo.activity.ExtractMusicActivity;
import com.google.android.exoplayer2.Player;

public final class ExtractMusicListener implements Player.EventListener {

    public final ExtractMusicActivity activity;

    public ExtractMusicListener(ExtractMusicActivity extractMusicActivity) {
        this.activity = extractMusicActivity;
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int state) {
        ExtractMusicActivity extractMusicActivity = this.activity;
        // ExoPlayer state 3 is STATE_READY and 2 is STATE_BUFFERING; buffering with z false, or
        // idle and ended states, change nothing.
        if (state == 3) {
            ExtractMusicActivity.updateProgress(extractMusicActivity);
        } else if (state == 2 && z) {
            int defaultValue = ExtractMusicActivity.DEFAULT_VALUE;
            extractMusicActivity.handler.removeCallbacksAndMessages(null);
        }
    }
}

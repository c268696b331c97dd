/*
 * Relays player state changes to the export music screen: when the player becomes ready it runs
 * the activity's progress update, and when it starts buffering while the first flag is set it
 * clears the activity's pending progress callbacks.
 */
package renvolix;

import com.garrilia.story.activity.ExportMusicActivity;
import com.google.android.exoplayer2.Player;

public final class ExportMusicListener implements Player.EventListener {
    public final ExportMusicActivity activity;

    public ExportMusicListener(ExportMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayerStateChanged(boolean forward, int state) {
        ExportMusicActivity activity = this.activity;
        // In ExoPlayer, state 2 is buffering and state 3 is ready; idle, ended and any other state
        // fall through with no effect.
        if (state != 2) {
            if (state == 3) {
                ExportMusicActivity.updateProgress(activity);
            }
        } else if (forward) {
            activity.progressHandler.removeCallbacksAndMessages(null);
        }
    }
}

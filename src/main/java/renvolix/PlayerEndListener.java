package renvolix;

import com.google.android.exoplayer2.Player;
import com.garrilia.story.dialog.RewardTempalteDetailDialog;

/**
 * The reward template dialog's listener on its pooled preview player: the preview keeps the screen
 * awake while it plays and lets it sleep when playback stops or ends (the dialog's onDestroyView
 * clears it, and removes this listener from the player that outlives the dialog).
 */
public final class PlayerEndListener implements Player.Listener {
    public final RewardTempalteDetailDialog dialog;

    public PlayerEndListener(RewardTempalteDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        dialog.getBinding().textureViewPlay.setKeepScreenOn(isPlaying);
    }
}

/*
 * When an ExoPlayer reaches state 3 (ready), hides the free-trial dialog's placeholder and shows
 * its player view.
 */
package renvolix;

import com.garrilia.story.android.databinding.DialogFreeTrial3Binding;
import com.google.android.exoplayer2.Player;

public final class TrialBindingCallback implements ProgressCallback, Player.Listener {
    public final DialogFreeTrial3Binding binding;

    public TrialBindingCallback(DialogFreeTrial3Binding dialogFreeTrial3Binding) {
        this.binding = dialogFreeTrial3Binding;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // Other states leave both views unchanged, so this swap is never undone here.
        if (i == 3) {
            DialogFreeTrial3Binding binding = this.binding;
            binding.flSubPlace.setVisibility(8);
            binding.playerView.setVisibility(0);
        }
    }
}

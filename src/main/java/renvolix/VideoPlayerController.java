/*
 * Extends ExoMediaController so the player can move between PlayerView instances and errors can be
 * reported. setPlayerView gives the existing player to the new view and takes it off the old one.
 * showError sends a RuntimeException to any registered error listeners, or shows a short Toast on
 * the current view when there are none.
 */
package renvolix;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoPlayerController extends ExoMediaController {
    public StatusObserver source;

    public final void setPlayerView(final PlayerView osPlayerView) {
        if (osPlayerView != playerView) {
            // Any change of view discards the saved playerState and resets prepared2 to false.
            playerState = null;
            prepared2 = false;
        }
        if (playerView == osPlayerView) {
            return;
        }
        if (osPlayerView == null) {
            // Passing null only detaches the player from the current view.
            playerView.setPlayer(null);
        } else if (player != null) {
            if (osPlayerView != playerView) {
                osPlayerView.setPlayer(player);
                if (playerView != null) {
                    playerView.setPlayer(null);
                }
            }
        }
        this.playerView = osPlayerView;
    }

    public VideoPlayerController(ExoCreator settings, Uri uri) {
        super(settings, uri);
    }

    public final void showError(String str) {
        ListenerSet2 listeners = errorListeners;
        if (listeners.size() > 0) {
            listeners.notifyError(new RuntimeException(str));
            return;
        }
        View view = playerView;
        if (view != null) {
            Toast.makeText(view.getContext(), str, Toast.LENGTH_SHORT).show();
        }
    }

    public ParcelableItemArray playerState;
    public boolean prepared2;
}

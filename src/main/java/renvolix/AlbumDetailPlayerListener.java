package renvolix;

import android.view.TextureView;

import com.garrilia.story.dialog.AlbumDetailDialog;
import com.google.android.exoplayer2.Player;

/** The album preview's player listener: the screen stays on while the centred video plays. */
public final class AlbumDetailPlayerListener implements Player.Listener {
    public final AlbumDetailDialog dialog;

    public AlbumDetailPlayerListener(AlbumDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        TextureView view = dialog.textureView;
        if (view != null) {
            view.setKeepScreenOn(isPlaying);
        }
    }
}

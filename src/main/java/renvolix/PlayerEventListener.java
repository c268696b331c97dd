package renvolix;

import android.util.Log;

import com.garrilia.story.share.VideoShareFragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

public final class PlayerEventListener implements Player.Listener {

    public final VideoShareView owner;

    public PlayerEventListener(VideoShareView owner) {
        this.owner = owner;
    }

    public @Override final void onPlayerError(ExoPlaybackException iOException) {
        if (VideoShareFragment.Companion.getDEBUG())
            Log.e(owner.getTAG(), "onLoadError -> " + iOException);
    }
    public @Override final void onPlaybackStateChanged(int i) {
        if (VideoShareFragment.Companion.getDEBUG()) Log.i(owner.getTAG(), "onPlayerStateChanged ->");
        if (i == 3) {
            owner.wasPlayingBeforeDetach = true;
        } else {
            owner.wasPlayingBeforeDetach = false;
        }
    }
}

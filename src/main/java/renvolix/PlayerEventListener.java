package renvolix;

import android.util.Log;

import com.garrilia.story.share.VideoShareFragment;

import java.io.IOException;

public final class PlayerEventListener implements ProgressCallback {

    public final VideoShareView owner;

    public PlayerEventListener(VideoShareView owner) {
        this.owner = owner;
    }

    public @Override final void onError(IOException iOException) {
        if (VideoShareFragment.DEBUG)
            Log.e(owner.getTAG(), "onLoadError -> " + iOException);
    }
    public @Override final void onStatus( int i) {
        if (VideoShareFragment.DEBUG) Log.i(owner.getTAG(), "onPlayerStateChanged ->");
        if (i == 3) {
            owner.wasPlayingBeforeDetach = true;
        } else {
            owner.wasPlayingBeforeDetach = false;
        }
    }
}

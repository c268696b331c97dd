/*
 * Keeps a set of VideoPlayerHost objects in target. As a Handler callback, it prepares the player
 * carried by any message whose what is 100; every message is reported as handled. handler stays
 * null until assigned from outside, and until then the remove methods skip clearing the queue.
 * removeAndPause clears only messages tokened with that player, while releaseIfPresent clears the
 * whole queue and releases the player only if the set holds it.
 */
package renvolix;

import android.os.Handler;
import android.os.Message;

import androidx.collection.ArraySet;

import java.util.ArrayList;

/**
 * Mode 1 holds a set of VideoPlayerHost.
 */
public final class PlayerMessageHandler implements Handler.Callback {

    public final int mode;
    public Handler handler;
    public final Object target;


    @Override
    public boolean handleMessage(Message msg) {
        switch (mode) {
            default:
                if (msg.what == 100) {
                    Object payload = msg.obj;
                    if (payload instanceof VideoPlayerHost) {
                        VideoPlayerHost player = (VideoPlayerHost) payload;
                        player.prepare();
                    }
                }
        }
        return true;
    }


    public PlayerMessageHandler() {
        mode = 1;
        target = new ArraySet<VideoPlayerHost>();
    }

    public ArrayList copyItems() {
        // The ArrayList constructor copies the set, so later changes to the set don't alter the
        // returned list.
        return new ArrayList<VideoPlayerHost>((ArraySet) this.target);
    }

    public void removeAndPause(VideoPlayerHost player) {
        if (this.handler != null) this.handler.removeCallbacksAndMessages(player);
        player.pause();
    }

    public boolean releaseIfPresent(VideoPlayerHost player) {
        if (this.handler != null) this.handler.removeCallbacksAndMessages(null);
        ArraySet players = (ArraySet) this.target;
        if (players.contains(player)) {
            player.release();
            return true;
        }
        return false;
    }
}

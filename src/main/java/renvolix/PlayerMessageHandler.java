package renvolix;

import android.os.Handler;
import android.os.Message;

import androidx.collection.ArraySet;

import java.util.ArrayList;

/**
 * The mode is fixed by the constructor. Mode 0 drives a renderer; mode 1 holds a set of
 * VideoPlayerHost.
 */
public final class PlayerMessageHandler implements Handler.Callback {

    public final int mode;
    public Handler handler;
    public final Object target;


    public PlayerMessageHandler(com.google.android.exoplayer2.video.a target, MessageSource owner) {
        mode = 0;
        this.target = target;
        this.handler = com.google.android.exoplayer2.util.Util.createHandlerForCurrentOrMainLooper(this);
        owner.setCallback(this, handler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (mode) {
            case 0:
                if (msg.what == 0) {
                    int version = com.google.android.exoplayer2.util.Util.SDK_INT;
                    // The position arrives split into two ints
                    long playbackPositionUs = (msg.arg1 & 0xffffffffL) << 32 | 0xffffffffL & msg.arg2;
                    com.google.android.exoplayer2.video.a renderer = (com.google.android.exoplayer2.video.a) this.target;

                    // When renderer.l1 is not this instance, the message is still reported as
                    // handled but does nothing.
                    if (this == renderer.l1) {
                        // Long.MAX_VALUE takes its own branch and never reaches k0 or U.
                        if (playbackPositionUs == Long.MAX_VALUE) {
                            renderer.x0 = true;
                        } else {
                            try {
                                renderer.k0(playbackPositionUs);
                                renderer.s0();
                                renderer.z0.getClass();
                                renderer.r0();
                                renderer.U(playbackPositionUs);
                            } catch (RendererException e) {
                                // The exception is kept on the renderer instead of escaping the
                                // handler callback.
                                renderer.y0 = e;
                            }
                        }
                    }
                    return true;
                }
                return false;
            default:
                // In mode 1, any other message, or a payload that is not a VideoPlayerHost, is
                // ignored but still counts as handled.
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


    /**
     * In this mode handler stays null until set from outside, so the methods below check for null.
     */
    public PlayerMessageHandler() {
        mode = 1;
        target = new ArraySet<VideoPlayerHost>();
    }

    public ArrayList copyItems() {
        return new ArrayList<VideoPlayerHost>((ArraySet) this.target);
    }

    public void removeAndPause(VideoPlayerHost player) {
        if (this.handler != null) this.handler.removeCallbacksAndMessages(player);
        player.pause();
    }

    public boolean releaseIfPresent(VideoPlayerHost player) {
        // Clears every pending callback and message, not only this player's, before the membership
        // check.
        if (this.handler != null) this.handler.removeCallbacksAndMessages(null);
        ArraySet players = (ArraySet) this.target;
        if (players.contains(player)) {
            player.release();
            return true;
        }
        return false;
    }
}

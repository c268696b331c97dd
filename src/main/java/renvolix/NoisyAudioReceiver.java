/*
 * Pauses playback when the system reports that audio is becoming noisy, such as when headphones
 * are unplugged. onReceive filters for that broadcast and posts this object to the handler, so run
 * performs the pause on the handler's thread.
 */
package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class NoisyAudioReceiver extends BroadcastReceiver implements Runnable {
    public final AdController player;
    public final Handler handler;

    public final MultiCallbackHolder2 owner;

    public NoisyAudioReceiver(MultiCallbackHolder2 multiCallbackHolder2, Handler handler, AdController simpleExoPlayer) {
        this.owner = multiCallbackHolder2;
        this.handler = handler;
        this.player = simpleExoPlayer;
    }

    @Override
    public final void run() {
        // The check happens when the handler runs, not on receive, so it sees the owner's state at
        // the moment of pausing.
        if (this.owner.initialized) {
            this.player.controller.dispatchPause(-1, 3, false);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            this.handler.post(this);
        }
    }
}

package renvolix;

import java.util.Iterator;

public final class ForwardingListener extends PlayerListenerSet {

    public final ExoPlayback host;

    /**
     * All forwarding goes through the player passed here; onRenderedFirstFrame needs it to also be a
     * ListenerRegistry.
     */
    public ForwardingListener(final ExoPlayback player) {
        super();
        this.host = player;
    }

    @Override
    public final void onPlayerStateChanged(final boolean playerWindow, final int topic) {
        // The message is posted to the host's handler before the superclass sees the change; topic
        // is the message what and the flag its obj.
        this.host.handler.obtainMessage(topic, playerWindow).sendToTarget();
        super.onPlayerStateChanged(playerWindow, topic);
    }

    @Override
    public final void onRenderedFirstFrame() {
        super.onRenderedFirstFrame();
        final ListenerRegistry registry = (ListenerRegistry)this.host;
        // This throws NullPointerException when the primary listener is null, before any listener is called.
        registry.primaryListener.getClass();
        final Iterator<VideoPlayerHost.PlaybackCallbacks> iterator = registry.getListeners().iterator();
        while (iterator.hasNext()) {
            iterator.next().onPlaybackReady();
        }
    }
}

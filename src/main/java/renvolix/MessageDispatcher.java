/*
 * Routes Handler messages to a registry's primary listener and to every listener in that registry.
 * What 2 signals ready, 3 signals playing or paused according to a Boolean in obj, and 4 signals
 * completion; the primary listener is called before the others, and other codes are ignored.
 */
package renvolix;

import android.os.Handler;
import android.os.Message;

/**
 * Forwards player messages (what 2, 3 and 4) to the primary listener and to every registered callback.
 */
public final class MessageDispatcher implements Handler.Callback {

    public final ListenerRegistry holder;

    public MessageDispatcher(ListenerRegistry registry) {
        this.holder = registry;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ListenerRegistry registry = this.holder;
        PrimaryPlaybackListener primary = registry.primaryListener;
        // Unboxes obj for every message, not only for what 3, so each message must carry a
        // non-null Boolean or this line throws.
        boolean isPlaying = (Boolean) message.obj;
        switch (message.what) {
            case 2:
                // Dereferences primary, so a null primary listener throws before any registered
                // callback runs.
                primary.getClass();
                for (VideoPlayerHost.PlaybackCallbacks controllerListener : registry.getListeners()) {
                    controllerListener.onPlaybackReady();
                }
                break;
            case 3:
                if (isPlaying) {
                    primary.onPlaying();
                } else {
                    primary.onPaused();
                }
                for (VideoPlayerHost.PlaybackCallbacks controllerListener : registry.getListeners()) {
                    if (isPlaying) {
                        controllerListener.onPlaybackStarted();
                    } else {
                        controllerListener.onPlaybackPaused();
                    }
                }
                break;
            case 4:
                primary.onCompleted();
                for (VideoPlayerHost.PlaybackCallbacks controllerListener : registry.getListeners()) {
                    controllerListener.onCompleted();
                }
                break;
        }

        // Returns true for every what value, including unhandled ones, so each message counts as
        // handled.
        return true;
    }
}

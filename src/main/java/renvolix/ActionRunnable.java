package renvolix;

/**
 * Action 0 reports start, 1 reports pause, and any other value reports end. With no callback
 * nothing is called.
 */
public final class ActionRunnable implements Runnable {

    public final RequestHandler host;
    public final int action;

    public ActionRunnable(RequestHandler host, AdCacheEntry mAdSlot, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // The callback is cast on each run, so a callback of another type throws
                // ClassCastException.
                PlaybackListener playbackListener = (PlaybackListener) host.client.callback;
                if (playbackListener != null) {
                    playbackListener.onPlaybackStarted();
                }
                break;
            case 1:
                PlaybackListener playbackListener2 = (PlaybackListener) host.client.callback;
                if (playbackListener2 != null) {
                    playbackListener2.onPlaybackPaused();
                }
                break;
            default:
                PlaybackListener playbackListener3 = (PlaybackListener) host.client.callback;
                if (playbackListener3 != null) {
                    playbackListener3.onPlaybackEnded();
                }
                break;
        }
    }
}

package renvolix;

/**
 * A splash ad's show error (RequestHandler.submit; the role of IndexedRunnable 12, written under its
 * own name), handed on the main thread to the show listener of the SplashWrapperAd that the handler
 * holds, as DispatchRunnable15 does for the reward interstitial.
 */
public final class SplashErrorTask implements Runnable {
    public final RequestHandler handler;
    public final NetworkAdHelper error;

    public SplashErrorTask(RequestHandler handler, NetworkAdHelper error) {
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void run() {
        AdShowListener listener = handler.client.listener;
        if (listener != null) {
            listener.onShowFailed(error);
        }
    }
}

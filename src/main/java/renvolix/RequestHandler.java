package renvolix;

/**
 * The splash ad's handler (SplashWrapperAd's, mode 1): the load target of BannerAdHolder type 4 and the
 * source of the shown ad's ResourceHelper 16; a show error (submit) goes to the ad's show listener on
 * the main thread and is reported through the ad's loader.
 */
public final class RequestHandler {

    public final SplashWrapperAd client;

    public boolean active;

    public RequestHandler(int mode, SplashWrapperAd client) {
        switch (mode) {
            case 1:
                this.client = client;
                return;
            default:
                this.client = client;
                active = false;
                // The monitor is created here but not kept by this handler.
                new ConnectionMonitor(this, 0);
                return;
        }
    }

    public void submit(NetworkAdHelper req) {
        SdkContext.getInstance().runOnMainThread(new SplashErrorTask(this, req));
        client.adLoader.reportError(req);
    }
}

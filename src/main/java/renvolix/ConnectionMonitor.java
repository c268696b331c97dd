package renvolix;

/**
 * The monitor that a RequestHandler of a mode other than 1 makes when it is built and does not keep.
 * The app makes only mode 1 handlers (SplashWrapperAd's), and no file reads a monitor, so it holds
 * just what it is given: the handler and its kind.
 */
public final class ConnectionMonitor {
    public final RequestHandler handler;
    public final int kind;

    public ConnectionMonitor(RequestHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }
}

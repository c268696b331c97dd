package renvolix;

/**
 * The ad SDK's inner state: whether the application has started it, and the init callback that the
 * application hands it at start (BaseApplication.initServices fills both, under this instance's lock).
 */
public final class NovaInnerSdk {
    private static final NovaInnerSdk instance = new NovaInnerSdk();

    public static SdkInitCallback initCallback;

    public boolean initialized;

    public static NovaInnerSdk getInstance() {
        return instance;
    }
}

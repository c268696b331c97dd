package renvolix;

/**
 * The application's callback on the ad SDK's start: BaseApplication keeps one in
 * NovaInnerSdk.initCallback and hands another to SdkContext.initWithApplication, which keeps it in
 * SdkContext.config; the mediation initializers report the start's success (onComplete2) or error
 * (onError) to it. SdkContext records the state itself (initState), so the application's callback
 * has nothing more to do.
 */
public final class SdkInitCallback implements ErrorCallback {
    public final int kind;

    public SdkInitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onComplete2() {
    }
}

/*
 * Lazy factory that builds one object chosen by variant: 0 gives a ConfigHolder, 1 gives a
 * PushTokenManager and any other value gives an InAppMessageManager.
 */
package renvolix;

public final class ProviderFactory3 extends LazyValue {
    public final int variant;

    public ProviderFactory3(int var) {
        this.variant = var;
    }

    @Override
    public final Object create() {
        switch (variant) {
            case 0:
                // Each of the first two variants starts unbound or not registering, and is linked
                // to a TokenRefreshReceiver that points back to it with its own int tag.
                ConfigHolder binder = new ConfigHolder();
                binder.bound = false;
                binder.tokenTracker = new TokenRefreshReceiver(binder, 9);
                return binder;
            case 1:
                PushTokenManager manager = new PushTokenManager();
                manager.registering = false;
                manager.helper = new TokenRefreshReceiver(manager, 11);
                return manager;
            default:
                return new InAppMessageManager();
        }
    }
}

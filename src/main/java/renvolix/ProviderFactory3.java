package renvolix;

public final class ProviderFactory3 extends AlbumAdapter {
    public final int variant;

    public ProviderFactory3(int var) {
        super(11, false);
        this.variant = var;
    }

    @Override
    public final Object create() {
        switch (variant) {
            case 0:
                ConfigHolder binder = new ConfigHolder();
                // Each manager starts unbound or not registering, with its own helper bound to
                // itself.
                binder.bound = false;
                binder.tokenTracker = new com.facebook.internal.e(binder, 9);
                return binder;
            case 1:
                PushTokenManager manager = new PushTokenManager();
                manager.registering = false;
                manager.helper = new com.facebook.internal.e(manager, 11);
                return manager;
            default:
                return new InAppMessageManager();
        }
    }
}

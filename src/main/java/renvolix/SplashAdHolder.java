package renvolix;

public final class SplashAdHolder
        extends LoadHolder {
    private volatile AdLoadListener2 listener;

    protected SplashAdHolder() {}


    @Override
    public final void onSuccess() {
        if (listener != null) {
            listener.onAdLoaded();
        }
        listener = null;
    }

    @Override
    public final void onError(LoadError error) {
        if (listener != null) {
            listener.onAdFailed(error);
        }
        listener = null;
    }

    public final void setListener(AdLoadListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void finish() {
        listener = null;
    }
}

package renvolix;

public final class AdEventForwarder extends LoadHolder {
    private volatile AdLoadListener listener;

    protected AdEventForwarder() {}

    @Override
    public final void onSuccess() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onError(LoadError err) {
        if (listener != null) {
            listener.onAdFailed(err);
        }

    }

    @Override
    public final void finish() {
        listener = null;
    }

    public final void setListener(AdLoadListener listener) {
        this.listener = listener;
    }
}

package renvolix;

public final class InterstitialHolder
        extends LoadHolder {
    private volatile InterstitialLoadListener listener;

    protected InterstitialHolder() {}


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

    public final void setListener(InterstitialLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void finish() {
        listener = null;
    }
}

package renvolix;

import org.brilaria.saturn.stark.base.CoreManager;

public final class NativeAdProvider {
    private final   String          unitId;
    private final   AdLoader3       loader;
    private volatile AdStatusListener lister;
    private final   AdLoadListener  adListener = new AdLoadListener() {
        private void notifyLoaded() {
            if (lister != null) {
                lister.onAdLoaded();
            }
        }

        private void notifyFailed(LoadError error) {
            if (lister != null) {
                lister.onAdFailed(error);
            }
        }

        @Override
        public void onAdLoaded() {
            loader.finishLoading();
            CoreManager.getInstance().runOnMainThread(this::notifyLoaded);
        }

        @Override
        public void onAdFailed(LoadError err) {
            CoreManager.getInstance().runOnMainThread(() -> notifyFailed(err));
        }
    };

    public NativeAdProvider(String unitId) {
        this.unitId = unitId;
        loader = new AdLoader3(unitId);
    }

    public final NativeAdPresenter getPresenter() {
        AdResult wrapper = loader.getAdWrapper();
        return wrapper != null ? new NativeAdPresenter(unitId, wrapper) : null;
    }

    public final void setListener(AdStatusListener listener) {
        lister = listener;
    }

    public final void load(AdRequest2 request) {
        loader.loadAd(request, adListener);
    }

    public final void setExtra(String extra) {
        loader.setExtraData(extra);
    }
}

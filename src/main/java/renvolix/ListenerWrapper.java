package renvolix;

import com.garrilia.story.ads_bus.AdCallback;

public final class ListenerWrapper extends PlacementAdListener {
    final AdCallback listener;

    ListenerWrapper(AdCallback adCallback) {
        this.listener = adCallback;
    }

    @Override
    public void onStart() {
        super.onStart();
        AdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onAdStart();
        }
    }

    @Override
    public void onError(String str) {
        super.onError(str);
        AdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onAdShown();
        }
    }

    @Override
    public void onClose() {
        super.onClose();
        AdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        AdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onAdCompleted();
        }
    }

    @Override
    public void onNoAd() {
        super.onNoAd();
        AdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onAdFailed(new AdError2("", ""));
        }
    }
}

package org.brilaria.saturn.stark.mediation.admob.adapter;

import com.selnovel.mobileads.api.adformat.EAdFormat;
import com.selnovel.mobileads.api.adformat.NativeAdapterEventListener;
import com.selnovel.mobileads.api.event.IAdEventListener;
import com.selnovel.mobileads.common.network.errorcode.AdErrorCode;
import com.selnovel.mobileads.model.ad.AthenaBaseAd;
import com.selnovel.mobileads.model.ad.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;

public final class NativeEventListener implements NativeAdapterEventListener {

    private final CustomEventNativeListener listener;
    private final IAdEventListener<AthenaBaseAd> mAdEventListener;

    public NativeEventListener(CustomEventNativeListener listener, IAdEventListener<AthenaBaseAd> mAdEventListener) {
        this.listener = listener;
        this.mAdEventListener = mAdEventListener;
    }

    @Override
    public final void onLoaded(NativeAd ad) {
        AthenaUnifiedNativeAdMapper mapper = new AthenaUnifiedNativeAdMapper(ad, mAdEventListener);
        listener.onAdLoaded(mapper);
    }

    @Override
    public final void onClick() {
        listener.onAdClicked();
        listener.onAdOpened();
        listener.onAdLeftApplication();
    }

    @Override
    public final void onClose() {
        listener.onAdClosed();
    }

    @Override
    public final void onImpress() {
        listener.onAdImpression();
    }

    @Override
    public final void onFailed(EAdFormat adFormat, AdErrorCode errorMessage) {
        switch (errorMessage) {
            case UPDATE_OFFER_FAIL_EXPIRED:
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                break;
            case SHOW_ERROR:
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                break;
            case UPDATE_OFFER_FAIL:
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                break;
            case NETWORK_NO_FILL:
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                break;
            default:
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
                break;

        }
    }
}

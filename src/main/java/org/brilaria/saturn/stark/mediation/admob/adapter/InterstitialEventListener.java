package org.brilaria.saturn.stark.mediation.admob.adapter;

import com.selnovel.mobileads.api.adformat.EAdFormat;
import com.selnovel.mobileads.api.adformat.InterstitialAdapterEventListener;
import com.selnovel.mobileads.api.event.IAdEventListener;
import com.selnovel.mobileads.common.network.errorcode.AdErrorCode;
import com.selnovel.mobileads.model.ad.AthenaBaseAd;
import com.selnovel.mobileads.model.ad.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.garrilia.story.android.StringResolver;

public final class InterstitialEventListener implements InterstitialAdapterEventListener {

    private final CustomEventInterstitialListener customEventIntersListener;
    private final IAdEventListener<AthenaBaseAd> mAdEventListener;

    public InterstitialEventListener(CustomEventInterstitialListener customEventIntersListener, IAdEventListener<AthenaBaseAd> mAdEventListener) {
        this.customEventIntersListener = customEventIntersListener;
        this.mAdEventListener = mAdEventListener;
    }

    @Override
    public final void onLoaded(InterstitialAd ad) {
        customEventIntersListener.onAdLoaded();
        if (null != mAdEventListener) {
            mAdEventListener.onAdMediationFill(StringResolver.resolve(""), ad.getAdPlacementId(), ad);
        }
    }

    @Override
    public final void onClick() {
        customEventIntersListener.onAdClicked();
        customEventIntersListener.onAdOpened();
    }

    @Override
    public final void onClose() {
        customEventIntersListener.onAdClosed();
    }

    @Override
    public final void onImpress() {
        customEventIntersListener.onAdLeftApplication();
    }

    @Override
    public final void onFailed(EAdFormat adFormat, AdErrorCode errorMessage) {
        switch (errorMessage) {
            case UPDATE_OFFER_FAIL_EXPIRED:
                customEventIntersListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                break;
            case SHOW_ERROR:
                customEventIntersListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                break;

            case UPDATE_OFFER_FAIL:
                customEventIntersListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                break;
            case NETWORK_NO_FILL:
                customEventIntersListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                break;
            default:
                customEventIntersListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
                break;

        }
    }
}

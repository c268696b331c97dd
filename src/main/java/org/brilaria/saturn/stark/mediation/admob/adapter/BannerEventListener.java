package org.brilaria.saturn.stark.mediation.admob.adapter;

import android.view.ViewGroup;

import com.selnovel.mobileads.api.adformat.BannerAdapterEventListener;
import com.selnovel.mobileads.api.adformat.EAdFormat;
import com.selnovel.mobileads.api.event.IAdEventListener;
import com.selnovel.mobileads.common.network.errorcode.AdErrorCode;
import com.selnovel.mobileads.model.ad.AthenaBaseAd;
import com.selnovel.mobileads.model.ad.BaseBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.garrilia.story.android.StringResolver;

public final class BannerEventListener implements BannerAdapterEventListener {

    private final CustomEventBannerListener listener;
    private final IAdEventListener<AthenaBaseAd> mAdEventListener;

    public BannerEventListener(CustomEventBannerListener listener, IAdEventListener<AthenaBaseAd> mAdEventListener) {
        this.listener = listener;
        this.mAdEventListener = mAdEventListener;
    }

    @Override
    public final void onLoaded(BaseBannerAd ad) {
        ad.showAd();
        final ViewGroup viewGroup = ad.getRootView();
        if (viewGroup == null) {
            return;
        }

        // The banner view is the first child of the ad's root container.
        listener.onAdLoaded(viewGroup.getChildAt(0));
        if (null != mAdEventListener) {
            mAdEventListener.onAdMediationFill(StringResolver.resolve(""), ad.getAdPlacementId(), ad);
        }
    }

    @Override
    public final void onClick() {
        listener.onAdClicked();
        listener.onAdOpened();
    }

    @Override
    public final void onClose() {
        listener.onAdClosed();
    }

    @Override
    public final void onImpress() {
        listener.onAdLeftApplication();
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

package com.selnovel.mobileads.api.adformat;

import com.selnovel.mobileads.common.network.entity.AdOrder;
import com.selnovel.mobileads.common.network.errorcode.AdErrorCode;

public interface IAdFormat {

    void loadAd(String placementId);

    boolean showAd();

    boolean isAdLoaded();

    void destroyAd();

    interface AdLoadCallback {

        void loadSuccess(EAdFormat adFormatType, AdOrder adStrategy);

        void loadFailure(EAdFormat adFormatType, AdErrorCode errorCode);

        void showSuccess(EAdFormat adFormatType, AdOrder adStrategy);

        void showFailure(EAdFormat adFormatType, AdErrorCode errorCode);

    }

    interface RewardAdCompleteListener{

        void onImpress();

        void onClick();

        void onAdComplete();

        void onAdDismiss();

    }

    interface InterstitialImpressListener{

        void onImpress();

        void onClick();

        void onAdDismiss();

    }

}

package org.galvalor.stark.inmobi.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.garrilia.story.android.StringDecoder;

import defPackage.AdStyle;
import common.ConsentStatus;
import shared.ConfigKeys;

import java.util.Map;

import org.json.JSONObject;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.interstitial.InterstitialEventListener;
import org.galvalor.stark.core.interstitial.InterstitialRequestParameter;
import org.galvalor.stark.inmobi.error.InMobiErrorMapper;

import renvolix.AppHolder;

public class InMobiInterstitial extends BaseCustomNetWork {
    private static final String sourceTag = StringDecoder.decode("");
    private static String sdkAppId;
    private static final String appIdKey = ConfigKeys.getPrefix() + StringDecoder.decode("");
    private InterstitialAdapter interstitialAdapter;

    @Override
    public void loadAd(Context context, AdConfig2 client, AdLoadCallback listener) {
        loadInterstitial(context, (InterstitialRequestParameter) client,
                (InterstitialEventListener) listener);
    }

    private JSONObject buildInitParams() {
        JSONObject consent = new JSONObject();
        try {
            consent.put(StringDecoder.decode(""), 1);
            consent.put(StringDecoder.decode(""), ConsentStatus.hasConsent());
        } catch (Exception ignored) {

        }
        return consent;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        try {
            if (TextUtils.isEmpty(sdkAppId)) {
                loadAppId();
            }
            InMobiSdk.init(context, sdkAppId, buildInitParams());
        } catch (Throwable ingored) {
        }
    }

    private synchronized void loadAppId() throws PackageManager.NameNotFoundException {
        if (TextUtils.isEmpty(sdkAppId)) {
            int flags = PackageManager.GET_META_DATA;
            Context context = AppHolder.getContext();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), flags);
            Bundle bundle = applicationInfo.metaData;
            sdkAppId = bundle.getString(appIdKey);
        }
    }

    @Override
    public boolean isSupport() {
        try {
            return Class.forName(StringDecoder.decode("")) != null;
        } catch (Throwable ingored) {
            //ignored
        }
        return false;
    }


    public void loadInterstitial(Context context, InterstitialRequestParameter client,
                                 InterstitialEventListener listener) {
        InMobiSdk.updateGDPRConsent(buildInitParams());
        interstitialAdapter = new InterstitialAdapter(context, client,
                listener);
        interstitialAdapter.load();
    }

    @Override
    public void destroy() {
        if (interstitialAdapter != null) {
            interstitialAdapter.destroy();
        }
    }

    static class InterstitialAdapter extends BaseInterstitialLoader<com.inmobi.ads.InMobiInterstitial> {

        private com.inmobi.ads.InMobiInterstitial interstitial;

        public InterstitialAdapter(Context context, InterstitialRequestParameter client,
                                   InterstitialEventListener listener) {
            super(context, client, listener);
        }

        public AdStyle onStarkAdStyle() {
            return AdStyle.INTERSTITIAL;
        }

        @Override
        public BaseInterstitialLoader onStarkAdSucceed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
            return bindInterstitial((com.inmobi.ads.InMobiInterstitial) inMobiInterstitial);
        }

        public BaseInterstitialLoader<com.inmobi.ads.InMobiInterstitial> bindInterstitial(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
            return this;
        }

        public void setContentAd(Object inMobiInterstitial) {
            bindContent((com.inmobi.ads.InMobiInterstitial) inMobiInterstitial);
        }

        public void bindContent(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {

        }

        @Override
        public void show() {
            if (interstitial != null && interstitial.isReady()) {
                try {
                    ShowingAds.interstitialAd = this;
                    interstitial.show();
                    AdShowManager.getInstance().onAdShown();
                } catch (Exception e) {

                }
            }
        }

        @Override
        public void onStarkAdLoad() {
            long adUnitId;
            try {
                adUnitId = Long.valueOf(mPlacementId);
            } catch (Exception e) {
                InterstitialAdapter.this.fail(AdError2.from(AdErrorCode.INVALID_PLACEMENT_ID));
                return;
            }
            interstitial = new com.inmobi.ads.InMobiInterstitial(mContext, adUnitId, new InterstitialAdEventListener() {
                @Override
                public void onAdClicked(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                    if (ShowingAds.interstitialAd != null) {
                        ShowingAds.interstitialAd.notifyAdClicked();
                    }
                }

                @Override
                public void onAdDismissed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                    if (ShowingAds.interstitialAd != null) {
                        ShowingAds.interstitialAd.notifyAdDismissed();
                    }
                }

                @Override
                public void onAdDisplayed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                    if (ShowingAds.interstitialAd != null) {
                        ShowingAds.interstitialAd.notifyAdDisplayed();
                    }
                }

                @Override
                public void onAdLoadSucceeded(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                    InterstitialAdapter.this.succeed(InterstitialAdapter.this.interstitial);
                }

                @Override
                public void onAdLoadFailed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    InterstitialAdapter.this.fail(InMobiErrorMapper.toAdError(inMobiAdRequestStatus.getStatusCode()));
                }

            });
            interstitial.load();
        }

        @Override
        public boolean isAdLoaded() {
            return interstitial != null && interstitial.isReady();
        }

        @Override
        public boolean onStarkAdError(AdError2 adError) {
            return false;
        }

        @Override
        public void onStarkAdDestroy() {
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return false;
        }

        @Override
        public void destroy() {
        }
    }


    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }


    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

}

package org.galvalor.stark.vungle.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import shared.ConfigKeys;
import common.ConsentStatus;

import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.interstitial.InterstitialEventListener;
import org.galvalor.stark.core.interstitial.InterstitialRequestParameter;
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.vungle.adapter.error.VungleErrorConverter;

/**
 * vungle interstitial ad
 */

public class VungleInterstitial extends BaseCustomNetWork {
    public static final String PLACEMENT_ID = com.garrilia.story.c.b_2.a("");
    private static final String APP_ID = ConfigKeys.getPrefix() + com.garrilia.story.c.b_2.a("");

    private InterstitialLoader loader;

    @Override
    public void loadAd(Context context, AdConfig2 configuration, AdLoadCallback callback) {
        startLoad(context, (InterstitialRequestParameter) configuration, (InterstitialEventListener) callback);
    }

    @Override
    public void init(Context context) {
        if (isSupport()){
            VungleInitHelper.getInstance().init(context);
        }
    }


    @Override
    public String getSourceTag() {
        return com.garrilia.story.c.b_2.a("");
    }

    @Override
    public String getSourceParseTag() {
        return com.garrilia.story.c.b_2.a("");
    }

    @Override
    public void destroy() {
        if (loader != null) {
            loader.destroy();
        }
    }

    @Override
    public boolean isSupport() {
        try {
            Class<?> vungleClass = Class.forName(com.garrilia.story.c.b_2.a(""));
            if (vungleClass != null) {
                return true;
            }
        } catch (Throwable e) {

        }
        return false;
    }

    public void startLoad(Context context, InterstitialRequestParameter request, InterstitialEventListener response) {
         if (loader == null) {
            String appId = VungleInitHelper.getInstance().getAppId(context);
            loader = new InterstitialLoader(context, request, response, appId);
        }
        loader.load();
    }

    static class InterstitialLoader extends BaseInterstitialLoader<InterstitialLoader> {
        private String appId;
        private AdConfig adConfig = new AdConfig();
        private Handler mainHandler = new Handler(Looper.getMainLooper());

        public InterstitialLoader(Context context, InterstitialRequestParameter request, InterstitialEventListener response, String appId) {
            super(context, request, response);
            this.appId = appId;
        }

        @Override
        public void onStarkAdLoad() {
            if (!Vungle.isInitialized()) {
                Vungle.init(appId, mContext, new InitCallback() {
                    @Override
                    public void onSuccess() {
                        if (!ConsentStatus.hasConsent()) {
                            Vungle.updateConsentStatus(Vungle.Consent.OPTED_OUT, com.garrilia.story.c.b_2.a(""));
                        } else {
                            Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, com.garrilia.story.c.b_2.a(""));
                        }
                        Vungle.loadAd(mPlacementId, loadCallback);
                    }

                    @Override
                    public void onAutoCacheAdAvailable(String s) {

                    }

                    @Override
                    public void onError(VungleException e) {

                    }
                });
            } else {
                Vungle.loadAd(mPlacementId, loadCallback);
            }
        }

        private final LoadAdCallback loadCallback = new LoadAdCallback() {
            @Override
            public void onAdLoad(String s) {
                succeed(InterstitialLoader.this);
            }

            @Override
            public void onError(String s, VungleException e) {
                try {
                    AdError2 fanAderror = VungleErrorConverter.convert(e);
                    fail(fanAderror);
                } catch (Exception ex) {
                    fail(AdError2.fromCode(AdErrorCode.UNSPECIFIED));
                }
            }
        };

        @Override
        public boolean isAdLoaded() {
            return Vungle.canPlayAd(mPlacementId);
        }

        @Override
        public void show() {
            try {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (Vungle.canPlayAd(mPlacementId)) {
                            Vungle.playAd(mPlacementId, adConfig, playCallback);
                            AdShowManager.getInstance().onAdShown();
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        private final PlayAdCallback playCallback = new PlayAdCallback() {
            @Override
            public void onAdStart(String s) {
                notifyAdDisplayed();
            }

            @Override
            public void onAdEnd(String s, boolean completed, boolean isCTAClicked) {
                if (isCTAClicked) {
                    notifyAdClicked();
                }
                notifyAdDismissed();
            }

            @Override
            public void onError(String s, VungleException e) {
                fail(AdError2.fromCode(AdErrorCode.UNSPECIFIED));
            }
        };

        @Override
        public BaseInterstitialLoader<InterstitialLoader> onStarkAdSucceed(InterstitialLoader ad) {
            return this;
        }

        @Override
        public void onStarkAdDestroy() {
        }

        @Override
        public boolean onStarkAdError(AdError2 error) {
            return false;
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return false;
        }
    }

}

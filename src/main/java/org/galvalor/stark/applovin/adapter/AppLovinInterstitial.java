package org.galvalor.stark.applovin.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.garrilia.story.android.StringDecoder;

import common.ConsentStatus;

import org.galvalor.stark.applovin.error.AppLovinErrorMapper;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.interstitial.InterstitialEventListener;
import org.galvalor.stark.core.interstitial.InterstitialRequestParameter;

public class AppLovinInterstitial extends BaseCustomNetWork {

    private static final String TAG = StringDecoder.decode("");

    private InterstitialAdLoader loader;

    @Override
    public void loadAd(Context context, AdConfig2 adConfig2, AdLoadCallback adLoadCallback) {
        startLoad(context, (InterstitialRequestParameter)adConfig2, (InterstitialEventListener)adLoadCallback);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        AppLovinSdk.initializeSdk(context);
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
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
            Class<?> adClass = Class.forName(StringDecoder.decode(""));
            if (adClass != null) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    public void startLoad(Context context, InterstitialRequestParameter request, InterstitialEventListener listener) {
        loader = new InterstitialAdLoader(context, request, listener);
        loader.load();
    }

    static class InterstitialAdLoader extends BaseInterstitialLoader<InterstitialAdLoader> {

        private AppLovinInterstitialAdDialog adDialog;
        private AppLovinAd loadedAd;
        private Context context;
        private Handler mainHandler = new Handler(Looper.getMainLooper());

        public InterstitialAdLoader(Context context, InterstitialRequestParameter request, InterstitialEventListener listener) {
            super(context, request, listener);
            this.context = context;
        }

        @Override
        public boolean isAdLoaded() {
            return adDialog != null;
        }

        @Override
        public void show() {
            try {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adDialog != null && loadedAd != null) {
                            adDialog.setAdClickListener(clickListener);
                            adDialog.setAdDisplayListener(displayListener);
                            adDialog.showAndRender(loadedAd);
                            AdShowManager.getInstance().onAdShown();
                        }
                    }
                });
              
            } catch (Exception e) {
              
            }
        }

        @Override
        public void onStarkAdLoad() {
            AppLovinPrivacySettings.setHasUserConsent(ConsentStatus.hasConsent(), context);
            adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(context), context);
            AppLovinSdk.getInstance(context).getAdService().loadNextAdForZoneId(mPlacementId, new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    loadedAd = appLovinAd;
                    succeed(InterstitialAdLoader.this);
                }

                @Override
                public void failedToReceiveAd(int i) {
                    fail(AppLovinErrorMapper.map(i));
                }
            });
        }

        @Override
        public void onStarkAdDestroy() {
            if (adDialog != null) {
                adDialog.dismiss();
                adDialog = null;
            }
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return false;
        }

        @Override
        public BaseInterstitialLoader<InterstitialAdLoader> onStarkAdSucceed(InterstitialAdLoader nativeAd) {
            return this;
        }

        AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                notifyAdDisplayed();
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                notifyAdDismissed();
            }
        };

        AppLovinAdClickListener clickListener = new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                notifyAdClicked();
            }
        };

        @Override
        public boolean onStarkAdError(AdError2 adError2) {
            return false;
        }

        @Override
        public void destroy() {

        }

    }
}

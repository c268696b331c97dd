package org.galvalor.adcolony.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.garrilia.story.android.StringDecoder;

import common.ActivityResolver;
import shared.LoadedAdCounter;
import shared.ConfigKeys;
import common.ConsentStatus;
import shared.LoadingAdCounter;

import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.interstitial.InterstitialEventListener;
import org.galvalor.stark.core.interstitial.InterstitialRequestParameter;
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.prefs.AdPreferences;
import org.galvalor.stark.support.ConfigReader;

public class AdColonyInterstitialAd extends BaseCustomNetWork {

    @Override
    public void loadAd(Context context, AdConfig2 adConfig, AdLoadCallback loadCallback) {
        requestAd(context, (InterstitialRequestParameter) adConfig, (InterstitialEventListener) loadCallback);
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    public static final String sourceKey = StringDecoder.decode("");

    @Override
    public void destroy() {
        if (this.loader != null) {
            this.loader.destroy();
        }
    }

    @Override
    public boolean isSupport() {
        try {
            Class clz = Class.forName(StringDecoder.decode(""));
            return clz != null;
        } catch (Throwable e) {
        }
        return false;
    }

    public void requestAd(Context context, final InterstitialRequestParameter adRequest, final InterstitialEventListener loadListener) {
        if (loader == null) {
            loader = new InterstitialLoader(context, adRequest, loadListener);
        }
        loader.load();
    }


    private InterstitialLoader loader;

    static class InterstitialLoader extends BaseInterstitialLoader<AdColonyInterstitial> {
        public static final String sourceKey = StringDecoder.decode("");
        private static final String configKey = ConfigKeys.getPrefix() + StringDecoder.decode("");
        private Context context;
        private boolean adReady;
        private String appId;
        private AdColonyInterstitial interstitial;
        private android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

        @Override
        public boolean isAdLoaded() {
            return adReady;
        }

        @Override
        public void show() {
            try {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitial != null && adReady) {
                            boolean isShow = interstitial.show();
                            notifyAdDisplayed();
                            if (isShow) {
                                AdShowManager.getInstance().onAdShown();
                            } else {
                                notifyAdDismissed();
                            }
                        }
                    }
                });
            } catch (Exception e) {

            }
        }

        @Override
        public void destroy() {
            if (interstitial != null) {
                interstitial.destroy();
            }
        }

        public InterstitialLoader(Context context, InterstitialRequestParameter o, InterstitialEventListener u) {
            super(context, o, u);
            this.context = context;
        }

        @Override
        public void onStarkAdLoad() {
            // Refuse a new request while an ad is still cached or a request is still running.
            if (LoadedAdCounter.getInstance().getCount(StringDecoder.decode("")) >= 1) {
                fail(AdError2.of(AdErrorCode.AD_ALREADY_CACHED));
                return;
            }
            if (LoadingAdCounter.getInstance().getCount(StringDecoder.decode("")) >= 1) {
                fail(AdError2.of(AdErrorCode.REQUEST_IN_PROGRESS));
                return;
            }
            adReady = false;
            if (TextUtils.isEmpty(appId) || StringDecoder.decode("").equals(appId)) {
                try {
                    AdPreferences appPreference = AdPreferences.get(context);
                    appId = appPreference.getString(configKey, ConfigReader.read(context, configKey));
                } catch (Exception e) {
                }
            }
            if (TextUtils.isEmpty(appId) || StringDecoder.decode("").equals(appId)) {
                fail(AdError2.of(AdErrorCode.APP_ID_EMPTY));
                return;
            }
            ActivityResolver resolver = ActivityResolver.get(context);
            Activity activity = resolver.getActivity();
            if (null == activity) {
                fail(AdError2.of(AdErrorCode.ACTIVITY_EMPTY));
                return;
            }

            String eu = StringDecoder.decode("");
            boolean gdprRequired = false;
            if (ConsentStatus.isGdprRequired()) {
                eu = StringDecoder.decode("");
                gdprRequired = true;
            }
            AdColony.configure(activity, new AdColonyAppOptions()
                            .setGDPRConsentString(eu)
                            .setGDPRRequired(gdprRequired),
                    appId, mPlacementId);

            AdColony.requestInterstitial(mPlacementId, interstitialListener);
            LoadingAdCounter.getInstance().increment(StringDecoder.decode(""));
        }


        @Override
        public boolean isExpired() {
            if (interstitial != null) {
                return interstitial.isExpired();
            }
            return super.isExpired();
        }

        @Override
        public BaseInterstitialLoader<AdColonyInterstitial> onStarkAdSucceed(final AdColonyInterstitial ad) {
            return InterstitialLoader.this;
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

        AdColonyInterstitialListener interstitialListener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                if (ad != null) {
                    interstitial = ad;
                    adReady = true;
                    InterstitialLoader.this.succeed(interstitial);
                    LoadedAdCounter.getInstance().increment(StringDecoder.decode(""));
                    LoadingAdCounter.getInstance().decrement(StringDecoder.decode(""));
                }
            }

            @Override
            public void onClicked(AdColonyInterstitial interstitial) {
                super.onClicked(interstitial);
                notifyAdClicked();
            }

            @Override
            public void onOpened(AdColonyInterstitial interstitial) {
                super.onOpened(interstitial);
                notifyAdDisplayed();
            }

            @Override
            public void onClosed(AdColonyInterstitial interstitial) {
                super.onClosed(interstitial);
                notifyAdDismissed();
                LoadedAdCounter.getInstance().decrement(StringDecoder.decode(""));
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                super.onRequestNotFilled(zone);
                fail(AdError2.of(AdErrorCode.NETWORK_NO_FILL));
                LoadingAdCounter.getInstance().decrement(StringDecoder.decode(""));
            }
        };
    }
}

package org.galvalor.adcolony.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.garrilia.story.android.StringDecoder;

import common.ActivityResolver;
import shared.ConfigKeys;
import common.ConsentStatus;
import defPackage.Reward;

import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.tracking.AdEventTracker;
import org.galvalor.stark.core.reward.AdLoader;
import org.galvalor.stark.core.reward.RewardAdRequest;
import org.galvalor.stark.core.reward.RewardAdResponse;
import org.galvalor.stark.core.reward.RewardCallback;
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.prefs.AdPreferences;
import org.galvalor.stark.lifecycle.ActivityLifecycleAdapter;
import org.galvalor.stark.support.ConfigReader;
import org.galvalor.stark.lifecycle.LifecycleListener;

public class AdColonyRewardAd extends BaseCustomNetWork {

    public static final String sourceKey = StringDecoder.decode("");
    private static final String configKey = ConfigKeys.getPrefix() + StringDecoder.decode("");
    private String appId;
    private RewardLoader loader;

    @Override
    public void loadAd(Context context, AdConfig2 adConfig, AdLoadCallback loadCallback) {
        requestAd(context, (RewardAdRequest) adConfig, (RewardAdResponse) loadCallback);
    }

    @Override
    public void init(Context context) {
        super.init(context);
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
        if (this.loader != null) {
            this.loader.destroy();
        }
        lifecycleListener = null;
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

    LifecycleListener lifecycleListener = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            if (activity.getClass().getSimpleName().contains(StringDecoder.decode(""))) {
                AdEventTracker.getInstance().trackSourceResumed(getSourceTag());
            }
        }

    };

    @Override
    public LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }


    public void requestAd(final Context context, final RewardAdRequest adRequest,
                          RewardAdResponse loadListener) {
        if (TextUtils.isEmpty(appId) || TextUtils.equals(StringDecoder.decode(""), appId)) {
            try {
                AdPreferences appPreference = AdPreferences.get(context);
                appId = appPreference.getString(configKey, ConfigReader.read(context, configKey));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loader = new RewardLoader(context, adRequest, loadListener, appId);
        loader.load();
    }


    static class RewardLoader extends AdLoader<RewardLoader> {

        private Handler mainHandler = new Handler(Looper.getMainLooper());
        private boolean adReady;

        private AdColonyInterstitial interstitial;
        private String appId;

        public RewardLoader(Context context, RewardAdRequest o, RewardAdResponse u, String appId) {
            super(context, o, u);
            this.appId = appId;
        }

        @Override
        public boolean isReady() {
            return adReady;
        }

        @Override
        public void show() {
            try {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitial != null && !interstitial.isExpired()) {
                            // The reward callbacks are routed to the loader that is being shown.
                            RewardAdHolder.currentLoader = RewardLoader.this;
                            interstitial.show();
                            AdShowManager.getInstance().onAdShown();
                        }
                    }
                });
            } catch (Exception e) {

            }
        }

        @Override
        public void load() {
            ActivityResolver resolver = ActivityResolver.get(mContext);
            Activity activity = resolver.getActivity();
            if (null == activity) {
                onLoadFailed(AdError2.of(AdErrorCode.ACTIVITY_EMPTY));
                return;
            }

            if (TextUtils.isEmpty(appId) || TextUtils.equals(StringDecoder.decode(""), appId)) {
                onLoadFailed(AdError2.of(AdErrorCode.APP_ID_EMPTY));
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
                    appId, placementId);
            AdColony.setRewardListener(rewardListener);
            if (interstitial == null || interstitial.isExpired()) {
                AdColony.requestInterstitial(placementId, interstitialListener);
            }
        }


        public boolean isExpired() {
            if (interstitial != null) {
                return interstitial.isExpired();
            }
            return false;
        }

        @Override
        public Boolean shouldRetry(AdError2 error) {
            return false;
        }

        @Override
        public void release() {
            if (interstitial != null) {
                AdColony.setRewardListener(null);
                interstitial.destroy();
            }
            RewardAdHolder.currentLoader = null;
        }

        @Override
        protected boolean isCacheEnabled() {
            return false;
        }

        @Override
        public AdLoader<RewardLoader> withLoader(final RewardLoader ad) {
            return RewardLoader.this;
        }

        private AdColonyRewardListener rewardListener = new AdColonyRewardListener() {
            @Override
            public void onReward(AdColonyReward adColonyReward) {
                Reward result = new Reward();
                if (RewardAdHolder.currentLoader != null) {
                    ((RewardCallback) RewardAdHolder.currentLoader).onRewarded(result);
                }
            }
        };

        private AdColonyInterstitialListener interstitialListener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                super.onRequestNotFilled(zone);
                onLoadFailed(AdError2.of(AdErrorCode.NETWORK_NO_FILL));
            }

            @Override
            public void onOpened(AdColonyInterstitial interstitial) {
                super.onOpened(interstitial);
                if (RewardAdHolder.currentLoader != null) {
                    RewardAdHolder.currentLoader.onAdShown();
                }
            }

            @Override
            public void onClosed(AdColonyInterstitial interstitial) {
                super.onClosed(interstitial);
                if (RewardAdHolder.currentLoader != null) {
                    RewardAdHolder.currentLoader.onAdClosed();
                }
                AdEventTracker.getInstance().trackAdHidden(adConfig);
            }


            @Override
            public void onExpiring(AdColonyInterstitial interstitial) {
                super.onExpiring(interstitial);
                AdColony.requestInterstitial(placementId, this);
            }

            @Override
            public void onClicked(AdColonyInterstitial interstitial) {
                super.onClicked(interstitial);
                if (RewardAdHolder.currentLoader != null) {
                    RewardAdHolder.currentLoader.onAdClicked();
                }
            }

            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                interstitial = ad;
                adReady = true;
                onLoaded(RewardLoader.this);
            }
        };

    }


}

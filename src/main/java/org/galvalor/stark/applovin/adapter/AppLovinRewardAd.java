package org.galvalor.stark.applovin.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.garrilia.story.android.StringDecoder;

import defPackage.Reward;
import common.ConsentStatus;

import java.util.Map;

import org.galvalor.stark.applovin.error.AppLovinErrorMapper;
import org.galvalor.stark.lifecycle.ActivityLifecycleAdapter;
import org.galvalor.stark.lifecycle.LifecycleListener;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.AdError2;
import renvolix.AppContext2;
import org.galvalor.stark.core.reward.AdLoader;
import org.galvalor.stark.core.reward.RewardAdRequest;
import org.galvalor.stark.core.reward.RewardAdResponse;
import org.galvalor.stark.core.reward.RewardCallback;
import org.galvalor.stark.core.tracking.AdEventTracker;

public class AppLovinRewardAd extends BaseCustomNetWork {
    public static final String ADAPTER_TAG = StringDecoder.decode("");

    LifecycleListener lifecycleListener = new ActivityLifecycleAdapter () {
        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            if (activity.getClass().getSimpleName().contains( StringDecoder.decode(""))) {
                org.galvalor.stark.core.tracking.AdEventTracker.getInstance().trackSourceResumed(getSourceTag());
            }
        }
    };

    @Override
    public void loadAd(Context context, AdConfig2 adConfig, AdLoadCallback baseAdLoadListener) {
        loadRewardAd(context, (RewardAdRequest)adConfig,
                (RewardAdResponse)baseAdLoadListener);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        AppLovinSdk.initializeSdk(context);
    }

    @Override
    public void initActivity(Activity activity) {
        super.initActivity(activity);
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
        lifecycleListener = null;
    }

    @Override
    public boolean isSupport() {

        try {
            if (Class.forName( StringDecoder.decode("")) != null) {
                return true;
            }
        } catch (Throwable thr) {

        }

        return false;
    }

    public void loadRewardAd(Context activity, RewardAdRequest baseAdRequest,
                             RewardAdResponse baseAdLoadListener) {
        loader = new AppLovinRewardLoader(AppContext2.getAppContext(), baseAdRequest,
                baseAdLoadListener);
        loader.startLoad();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }



    private AppLovinRewardLoader loader;

    static class AppLovinRewardLoader extends AdLoader<AppLovinRewardLoader> {
        private AppLovinIncentivizedInterstitial incentivizedAd;
        private Context context;
        private Handler mainHandler = new Handler (Looper.getMainLooper());


        public AppLovinRewardLoader(Context context, RewardAdRequest baseAdRequest,
                                    RewardAdResponse baseAdLoadListener) {
            super(context, baseAdRequest, baseAdLoadListener);
            this.context = context;
        }

        AppLovinAdRewardListener rewardListener = new AppLovinAdRewardListener () {
            @Override
            public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {

            }

            @Override
            public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {

            }

            @Override
            public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {

            }

            @Override
            public void validationRequestFailed(AppLovinAd appLovinAd, int i) {

            }

            @Override
            public void userDeclinedToViewAd(AppLovinAd appLovinAd) {

            }
        };

        AppLovinAdVideoPlaybackListener videoListener = new AppLovinAdVideoPlaybackListener () {
            @Override
            public void videoPlaybackBegan(AppLovinAd appLovinAd) {

            }

            @Override
            public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
                Reward reward = new Reward();
                if (AppLovinRewardHolder.current != null) {
                    ((RewardCallback)AppLovinRewardHolder.current).onRewarded(reward);
                }
            }
        };

        AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener () {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                if (AppLovinRewardHolder.current != null) {
                    AppLovinRewardHolder.current.onAdShown();
                }
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                if (AppLovinRewardHolder.current != null) {
                    AppLovinRewardHolder.current.onAdClosed();
                }
                AdEventTracker.getInstance().trackAdHidden(adConfig);
            }
        };

        AppLovinAdClickListener clickListener = new AppLovinAdClickListener () {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                if (AppLovinRewardHolder.current != null) {
                    AppLovinRewardHolder.current.onAdClicked();
                }
            }
        };

        @Override
        public boolean isReady() {
            return incentivizedAd != null && incentivizedAd.isAdReadyToDisplay();
        }

        @Override
        public void show() {
            try {
                mainHandler.post(new Runnable () {
                    @Override
                    public void run() {
                        if (incentivizedAd != null && context != null && incentivizedAd.isAdReadyToDisplay()) {
                            try {
                                // the static holder routes the listener callbacks to the loader being shown
                                AppLovinRewardHolder.current = AppLovinRewardLoader.this;
                                incentivizedAd.show(context, rewardListener, videoListener, displayListener, clickListener);
                                org.galvalor.stark.core.display.AdShowManager.getInstance().onAdShown();
                            } catch (Exception e) {

                            }
                        }
                    }
                });
            } catch (Exception e) {

            }
        }

        @Override
        protected boolean isCacheEnabled() {
            return false;
        }

        @Override
        public AdLoader<AppLovinRewardLoader> withLoader(AppLovinRewardLoader loader) {
            return this;
        }

        @Override
        public void load() {
            AppLovinPrivacySettings.setHasUserConsent(ConsentStatus.hasConsent(), context);
            if (!TextUtils.isEmpty(placementId)) {
                incentivizedAd = AppLovinIncentivizedInterstitial.create(placementId, AppLovinSdk.getInstance(context));
            } else {
                incentivizedAd = AppLovinIncentivizedInterstitial.create(context);
            }
            incentivizedAd.preload(new AppLovinAdLoadListener () {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    onLoaded(AppLovinRewardLoader.this);
                }

                @Override
                public void failedToReceiveAd(int i) {
                    onLoadFailed(AppLovinErrorMapper.map(i));
                }
            });
        }

        @Override
        public Boolean shouldRetry(AdError2 AdError2) {
            return false;
        }

        @Override
        public void release() {
            if (incentivizedAd != null) {
                incentivizedAd.dismiss();
                incentivizedAd = null;
            }
            AppLovinRewardHolder.current = null;
        }
    }
}

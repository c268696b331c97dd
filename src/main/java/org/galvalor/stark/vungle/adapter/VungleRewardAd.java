package org.galvalor.stark.vungle.adapter;

import android.app.Activity;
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
import defPackage.Reward;

import org.galvalor.stark.lifecycle.ActivityLifecycleAdapter;
import org.galvalor.stark.lifecycle.LifecycleListener;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.tracking.AdEventTracker;
import org.galvalor.stark.core.reward.AdLoader;
import org.galvalor.stark.core.reward.RewardAdRequest;
import org.galvalor.stark.core.reward.RewardAdResponse;
import org.galvalor.stark.core.reward.RewardCallback;
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.vungle.adapter.error.VungleErrorConverter;

/**
 * vungle reward ad
 */
public class VungleRewardAd extends BaseCustomNetWork {
    public static final String PLACEMENT_ID = com.garrilia.story.c.b_2.a("");
    private static final String APP_ID = ConfigKeys.getPrefix() + com.garrilia.story.c.b_2.a("");

    private RewardLoader loader;

    @Override
    public void loadAd(Context context, AdConfig2 configuration, AdLoadCallback callback) {
        startLoad(context, (RewardAdRequest) configuration, (RewardAdResponse) callback);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        if (isSupport()) {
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
        lifecycleListener = null;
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

    LifecycleListener lifecycleListener = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            if (activity.getClass().getSimpleName().contains(com.garrilia.story.c.b_2.a(""))) {
                AdEventTracker.getInstance().trackSourceResumed(VungleRewardAd.class.getSimpleName());
            }
        }
    };

    @Override
    public LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    public void startLoad(Context context, final RewardAdRequest request, final RewardAdResponse response) {
        final String appId = VungleInitHelper.getInstance().getAppId(context);
        loader = new RewardLoader(context, request, response, appId);
        loader.load();
    }

    static class RewardLoader extends AdLoader<RewardLoader> {
        private String appId;
        private AdConfig adConfig = new AdConfig();
        private Handler mainHandler = new Handler(Looper.getMainLooper());

        public RewardLoader(Context context, RewardAdRequest request, RewardAdResponse response, String appId) {
            super(context, request, response);
            this.appId = appId;
        }

        @Override
        public boolean isReady() {
            return Vungle.canPlayAd(placementId);
        }

        @Override
        public void show() {
            try {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (Vungle.canPlayAd(placementId)) {
                            // the play callbacks report to the ad being played
                            VungleRewardState.currentLoader = RewardLoader.this;
                            Vungle.playAd(placementId, adConfig, playCallback);
                            AdShowManager.getInstance().onAdShown();
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        @Override
        public void load() {
            if (!Vungle.isInitialized()) {
                Vungle.init(appId, mContext, new InitCallback() {
                    @Override
                    public void onSuccess() {
                        if (!ConsentStatus.hasConsent()) {
                            Vungle.updateConsentStatus(Vungle.Consent.OPTED_OUT, com.garrilia.story.c.b_2.a(""));
                        } else {
                            Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, com.garrilia.story.c.b_2.a(""));
                        }

                        Vungle.loadAd(placementId, loadCallback);
                    }

                    @Override
                    public void onAutoCacheAdAvailable(String s) {

                    }

                    @Override
                    public void onError(VungleException e) {

                    }
                });
            } else {
                Vungle.loadAd(placementId, loadCallback);
            }
        }

        @Override
        public Boolean shouldRetry(AdError2 error) {
            return false;
        }

        private final LoadAdCallback loadCallback = new LoadAdCallback() {
            @Override
            public void onAdLoad(String s) {
                onLoaded(RewardLoader.this);
            }

            @Override
            public void onError(String s, VungleException e) {
                try {
                    AdError2 fanAderror = VungleErrorConverter.convert(e);
                    onLoadFailed(fanAderror);
                } catch (Exception ex) {
                    onLoadFailed(AdError2.fromCode(AdErrorCode.UNSPECIFIED));
                }
            }
        };
        private final PlayAdCallback playCallback = new PlayAdCallback() {
            @Override
            public void onAdStart(String s) {
                if (VungleRewardState.currentLoader != null) {
                    VungleRewardState.currentLoader.onAdShown();
                }
            }

            @Override
            public void onAdEnd(String s, boolean completed, boolean isCTAClicked) {
                if (isCTAClicked && VungleRewardState.currentLoader != null) {
                    VungleRewardState.currentLoader.onAdClicked();
                }
                if (completed && VungleRewardState.currentLoader != null) {
                    ((RewardCallback) VungleRewardState.currentLoader).onRewarded(new Reward());
                }
                if (VungleRewardState.currentLoader != null) {
                    VungleRewardState.currentLoader.onAdClosed();
                }
                AdEventTracker.getInstance().trackSourceResumed(VungleRewardAd.class.getSimpleName());
            }

            @Override
            public void onError(String s, VungleException e) {
                onLoadFailed(AdError2.fromCode(AdErrorCode.UNSPECIFIED));
            }
        };

        @Override
        public void release() {
            VungleRewardState.currentLoader = null;
        }

        @Override
        public AdLoader<RewardLoader> withLoader(RewardLoader rewardLoader) {
            return this;
        }

        @Override
        protected boolean isCacheEnabled() {
            return false;
        }
    }
}

package org.galvalor.stark.unity.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import defPackage.Reward;
import common.ActivityResolver;
import shared.ConfigKeys;

import org.galvalor.stark.lifecycle.ActivityLifecycleAdapter;
import org.galvalor.stark.support.ConfigReader;
import org.galvalor.stark.lifecycle.LifecycleListener;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.core.tracking.AdEventTracker;
import org.galvalor.stark.core.reward.AdLoader;
import org.galvalor.stark.core.reward.RewardAdRequest;
import org.galvalor.stark.core.reward.RewardAdResponse;
import org.galvalor.stark.core.reward.RewardCallback;
import org.galvalor.stark.unity.util.UnityErrorConverter;

public class UnityRewardAd extends BaseCustomNetWork {

    private UnityRewardLoader loader;
    private static String placementId;
    private static final String placementKey = ConfigKeys.getPrefix() + StringDecoder.decode("");
    public static final String sourceTag = StringDecoder.decode("");

    @Override
    public void loadAd(Context context, AdConfig2 serverExtras, AdLoadCallback baseAdLoadCallback) {
        startLoad(context, (RewardAdRequest) serverExtras, (RewardAdResponse) baseAdLoadCallback);
    }

    @Override
    public void initActivity(Activity activity) {
        super.initActivity(activity);
        UnityInitializer.getInstance().init(activity);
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
            Object sliverObject = Class.forName(StringDecoder.decode(""));
            if (sliverObject != null)
                return true;
        } catch (Throwable t) {
        }
        return false;
    }

    LifecycleListener lifecycleListener = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityResumed(Activity ac) {
            super.onActivityResumed(ac);
            if (ac.getClass().getSimpleName().contains(StringDecoder.decode(""))) {
                AdEventTracker.getInstance().trackSourceResumed(getSourceTag());
            }
        }
    };

    @Override
    public LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    public void startLoad(Context context, RewardAdRequest mConfig, RewardAdResponse mCac) {
        if (TextUtils.isEmpty(placementId)) {
            try {
                placementId = String.valueOf(ConfigReader.read(context, placementKey));
            } catch (Exception e) {
            }
        }
        loader = new UnityRewardLoader(context, mConfig, mCac, placementId);
        loader.load();
    }

    static class UnityRewardLoader extends AdLoader<UnityRewardLoader> {

        private Handler handler;
        private String placementId;

        public UnityRewardLoader(Context context, RewardAdRequest mRequest, RewardAdResponse baseAdLoadCallback, String placementId) {
            super(context, mRequest, baseAdLoadCallback);
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public boolean isReady() {
            return UnityAds.isReady(placementId);
        }

        @Override
        public void show() {
            try {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (UnityAds.isReady(placementId)) {
                            try {
                                Activity activity = ActivityResolver.get(mContext).getActivity();
                                if (activity != null) {
                                    UnityAdHolder.rewardLoader = UnityRewardLoader.this;
                                    UnityAds.show(activity, placementId);
                                    AdShowManager.getInstance().onAdShown();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        @Override
        public void load() {
            Activity activity = ActivityResolver.get(mContext).getActivity();
            if (activity == null) {
                onLoadFailed(AdError2.fromCode(AdErrorCode.ACTIVITY_EMPTY));
                return;
            }
            placementId = adConfig.placementId;
            IUnityAdsExtendedListener unityAdsListener = new UnityRewardListener();
            UnityInitializer.getInstance().load(placementId, unityAdsListener);
        }

        @Override
        public void release() {
            if (UnityAdHolder.rewardLoader != null)
                UnityAdHolder.rewardLoader = null;
        }

        @Override
        public Boolean shouldRetry(AdError2 error) {
            return false;
        }

        @Override
        protected boolean isCacheEnabled() {
            return false;
        }

        @Override
        public AdLoader<UnityRewardLoader> withLoader(UnityRewardLoader unityAd) {
            return this;
        }


        private class UnityRewardListener implements IUnityAdsExtendedListener {

            @Override
            public void onUnityAdsReady(String p1) {
                if (p1.equals(placementId)) {
                    UnityRewardLoader.this.onLoaded(UnityRewardLoader.this);
                }
            }

            @Override
            public void onUnityAdsStart(String placementId) {
                if (UnityAdHolder.rewardLoader != null && placementId.equals(adConfig.placementId))
                    UnityAdHolder.rewardLoader.onAdShown();
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                if (placementId.equals(adConfig.placementId)) {
                    if (finishState == UnityAds.FinishState.COMPLETED && UnityAdHolder.rewardLoader != null)
                        ((RewardCallback) UnityAdHolder.rewardLoader).onRewarded(new Reward());
                    if (UnityAdHolder.rewardLoader != null && finishState != UnityAds.FinishState.ERROR)
                        UnityAdHolder.rewardLoader.onAdClosed();
                    AdEventTracker.getInstance().trackAdHidden(adConfig);
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                UnityRewardLoader.this.onLoadFailed(UnityErrorConverter.convert(unityAdsError, s));
            }

            @Override
            public void onUnityAdsClick(String placementId) {
                if (UnityAdHolder.rewardLoader != null && placementId.equals(adConfig.placementId))
                    UnityAdHolder.rewardLoader.onAdClicked();
            }

            @Override
            public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {

            }
        }
    }
}

package org.galvalor.stark.inmobi.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.garrilia.story.android.StringDecoder;

import defPackage.Reward;

import java.util.Map;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.core.reward.AdLoader;
import org.galvalor.stark.core.reward.RewardAdRequest;
import org.galvalor.stark.core.reward.RewardAdResponse;
import org.galvalor.stark.core.reward.RewardCallback;
import org.galvalor.stark.inmobi.InMobiSdkHelper;
import org.galvalor.stark.inmobi.error.InMobiErrorMapper;
import org.galvalor.stark.core.tracking.AdEventTracker;
import org.galvalor.stark.lifecycle.ActivityLifecycleAdapter;
import org.galvalor.stark.lifecycle.LifecycleListener;

import renvolix.AppHolder;

public class InMobiReward extends BaseCustomNetWork {

    public static final String sourceTag = StringDecoder.decode("");

    private RewardAdapter adapter;

    LifecycleListener lifecycleListener = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            String activityName = activity.getClass().getSimpleName();
            if (activityName.contains(StringDecoder.decode(""))) {
                AdEventTracker.getInstance().trackSourceResumed(InMobiReward.this.getSourceTag());
            }
        }
    };

    @Override
    public void loadAd(Context context, AdConfig2 client, AdLoadCallback listener) {
        loadRewardAd(context, (RewardAdRequest) client,
                (RewardAdResponse) listener);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        InMobiSdkHelper.initSdk();
    }

    @Override
    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
        }
        lifecycleListener = null;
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


    public void loadRewardAd(final Context context, RewardAdRequest client,
                             RewardAdResponse listener) {
        adapter = new RewardAdapter(AppHolder.getContext(), client, listener);
        adapter.startLoad();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    static class RewardAdapter extends AdLoader<RewardAdapter> {

        private Handler handler = new Handler(Looper.getMainLooper());

        private InterstitialAdEventListener adListener = new InterstitialAdEventListener() {

            @Override
            public void onAdDisplayed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                if (ShowingAds.rewardAd != null) {
                    ShowingAds.rewardAd.onAdShown();
                }
            }

            @Override
            public void onRewardsUnlocked(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                if (ShowingAds.rewardAd != null) {
                    Reward info2 = new Reward();
                    ((RewardCallback) ShowingAds.rewardAd).onRewarded(info2);
                }
            }

            @Override
            public void onAdClicked(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                if (ShowingAds.rewardAd != null) {
                    ShowingAds.rewardAd.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                if (ShowingAds.rewardAd != null) {
                    ShowingAds.rewardAd.onAdClosed();
                    AdEventTracker.getInstance().trackAdHidden(adConfig);
                }
            }

            @Override
            public void onAdLoadSucceeded(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                RewardAdapter.this.onLoaded(RewardAdapter.this);
            }

            @Override
            public void onAdLoadFailed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                RewardAdapter.this.onLoadFailed(InMobiErrorMapper.toAdError(inMobiAdRequestStatus.getStatusCode()));
            }
        };

        public RewardAdapter(Context context, RewardAdRequest client,
                             RewardAdResponse listener) {
            super(context, client, listener);
            this.context = context;
        }

        //reward ad
        private com.inmobi.ads.InMobiInterstitial interstitial;

        private Context context;

        @Override
        public AdLoader<RewardAdapter> withLoader(RewardAdapter adapter) {
            return this;
        }

        @Override
        public void load() {
            long adUnitId;
            try {
                adUnitId = Long.valueOf(placementId);
            } catch (Exception e) {
                RewardAdapter.this.onLoadFailed(AdError2.from(AdErrorCode.INVALID_PLACEMENT_ID));
                return;
            }
            //new 一个reward 对象
            interstitial = new com.inmobi.ads.InMobiInterstitial(context, adUnitId, adListener);
            interstitial.load();
        }

        @Override
        public Boolean shouldRetry(AdError2 adError) {
            return false;
        }

        @Override
        public void show() {
            try {
                if (interstitial != null && interstitial.isReady()) {
                    ShowingAds.rewardAd = this;
                    interstitial.show();
                    AdShowManager.getInstance().onAdShown();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public boolean isReady() {
            return interstitial.isReady();
        }

        @Override
        public void release() {
            ShowingAds.rewardAd = null;
        }

        @Override
        protected boolean isCacheEnabled() {
            return false;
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

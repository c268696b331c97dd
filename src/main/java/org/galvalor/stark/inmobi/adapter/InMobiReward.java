package org.galvalor.stark.inmobi.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.garrilia.story.android.StringDecoder;

import defPackage.RewardInfo2;

import java.util.Map;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.BaseEventListener;
import org.galvalor.stark.core.BaseRequestParameter;
import org.galvalor.stark.core.StarkGlobal;
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.core.record.AdCloseRecorder;
import org.galvalor.stark.core.reward.BaseRewardLoader;
import org.galvalor.stark.core.reward.RewardEventListener;
import org.galvalor.stark.core.reward.RewardNotifier;
import org.galvalor.stark.core.reward.RewardRequestParameter;
import org.galvalor.stark.inmobi.InMobiSdkHelper;
import org.galvalor.stark.inmobi.error.InMobiErrorMapper;
import org.galvalor.stark.lifecycle.LifecycleListener2;
import org.galvalor.stark.lifecycle.SimpleLifecycleListener;

public class InMobiReward extends BaseCustomNetWork {

    public static final String sourceTag = StringDecoder.decode("");

    private RewardAdapter adapter;

    LifecycleListener2 lifecycleListener = new SimpleLifecycleListener() {
        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            String activityName = activity.getClass().getSimpleName();
            if (activityName.contains(StringDecoder.decode(""))) {
                AdCloseRecorder.getInstance().onAdClosed(InMobiReward.this.getSourceTag());
            }
        }
    };

    @Override
    public void loadAd(Context context, BaseRequestParameter client, BaseEventListener listener) {
        loadRewardAd(context, (RewardRequestParameter) client,
                (RewardEventListener) listener);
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


    public void loadRewardAd(final Context context, RewardRequestParameter client,
                             RewardEventListener listener) {
        adapter = new RewardAdapter(StarkGlobal.getContext(), client, listener);
        adapter.startLoad();
    }

    @Override
    public LifecycleListener2 getLifecycleListener() {
        return lifecycleListener;
    }

    static class RewardAdapter extends BaseRewardLoader<RewardAdapter> {

        private Handler handler = new Handler(Looper.getMainLooper());

        private InterstitialAdEventListener adListener = new InterstitialAdEventListener() {

            @Override
            public void onAdDisplayed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                if (ShowingAds.rewardAd != null) {
                    ShowingAds.rewardAd.notifyAdDisplayed();
                }
            }

            @Override
            public void onRewardsUnlocked(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                if (ShowingAds.rewardAd != null) {
                    RewardInfo2 info2 = new RewardInfo2();
                    ((RewardNotifier) ShowingAds.rewardAd).notifyRewarded(info2);
                }
            }

            @Override
            public void onAdClicked(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                if (ShowingAds.rewardAd != null) {
                    ShowingAds.rewardAd.notifyAdClicked();
                }
            }

            @Override
            public void onAdDismissed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                if (ShowingAds.rewardAd != null) {
                    ShowingAds.rewardAd.notifyAdDismissed();
                    AdCloseRecorder.getInstance().onAdClosed(RewardAdapter.this.sourceTag);
                }
            }

            @Override
            public void onAdLoadSucceeded(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                RewardAdapter.this.succeed(RewardAdapter.this);
            }

            @Override
            public void onAdLoadFailed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                RewardAdapter.this.fail(InMobiErrorMapper.toAdError(inMobiAdRequestStatus.getStatusCode()));
            }
        };

        public RewardAdapter(Context context, RewardRequestParameter client,
                             RewardEventListener listener) {
            super(context, client, listener);
            this.context = context;
        }

        //reward ad
        private com.inmobi.ads.InMobiInterstitial interstitial;

        private Context context;

        @Override
        public BaseRewardLoader<RewardAdapter> onSucceed(RewardAdapter adapter) {
            return this;
        }

        @Override
        public void onLoad() {
            long adUnitId;
            try {
                adUnitId = Long.valueOf(placementId);
            } catch (Exception e) {
                RewardAdapter.this.fail(AdError2.from(AdErrorCode.INVALID_PLACEMENT_ID));
                return;
            }
            //new 一个reward 对象
            interstitial = new com.inmobi.ads.InMobiInterstitial(context, adUnitId, adListener);
            interstitial.load();
        }

        @Override
        public Boolean onError(AdError2 adError) {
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
        public boolean isAdLoaded() {
            return interstitial.isReady();
        }

        @Override
        public void onDestroy() {
            ShowingAds.rewardAd = null;
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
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

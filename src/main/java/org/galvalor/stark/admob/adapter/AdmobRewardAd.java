package org.galvalor.stark.admob.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.garrilia.story.android.StringDecoder;

import common.ActivityResolver;
import common.ConsentStatus;
import common.RewardPayload;
import common.stats.event.EventReporter;

import org.galvalor.stark.admob.AdmobSdkManager;
import org.galvalor.stark.admob.error.AdmobErrorMapper;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.AppContextProvider;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.core.reward.AdLoader;
import org.galvalor.stark.core.reward.RewardAdRequest;
import org.galvalor.stark.core.reward.RewardAdResponse;
import org.galvalor.stark.core.reward.RewardCallback;
import org.galvalor.stark.core.track.AdCloseTracker;
import org.galvalor.stark.lifecycle.ActivityLifecycleAdapter;
import org.galvalor.stark.lifecycle.LifecycleListener;

/**
 * admob reward ad
 * 
 */
public class AdmobRewardAd extends BaseCustomNetWork {

    public static final String TAG = StringDecoder.decode("");

    private RewardAdLoader rewardLoader;

    LifecycleListener lifecycleListener = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityResumed(Activity activity) {
            if (rewardLoader != null) {
                rewardLoader.onResume(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (rewardLoader != null) {
                rewardLoader.onPause(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            if(activity.getClass().getSimpleName().contains(StringDecoder.decode(""))){
                AdCloseTracker.getInstance().onAdClosed(AdmobRewardAd.this.getSourceTag());
            }

        }
    };

    @Override
    public void loadAd(Context context, AdConfig2 adConfig2, AdLoadCallback adLoadCallback) {
        startLoad(context, (RewardAdRequest) adConfig2, (RewardAdResponse)adLoadCallback);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        if(isSupport()){
            AdmobSdkManager.getInstance().initialize();
        }
    }

    @Override
    public void initActivity(Activity activity) {
        super.initActivity(activity);
        if(isSupport()){
            MobileAds.getRewardedVideoAdInstance(activity);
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

    @Override
    public void destroy() {
        if (rewardLoader != null) {
            rewardLoader.destroy();
        }
        lifecycleListener = null;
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

    @Override
    public LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    public void startLoad(Context context, RewardAdRequest request, RewardAdResponse listener) {
        rewardLoader = new RewardAdLoader(AppContextProvider.getContext(),request,listener);
        rewardLoader.load();
    }

    static class RewardAdLoader extends AdLoader<RewardedVideoAd> {

        private RewardedVideoAd rewardedVideoAd;

        public RewardAdLoader(Context context, final RewardAdRequest rewardAdRequest, RewardAdResponse response) {
            super(context, rewardAdRequest, response);
        }

        @Override
        public String getResponseId() {
            String uuid = "";
            if (rewardedVideoAd != null && rewardedVideoAd.getResponseInfo() != null) {
                uuid = rewardedVideoAd.getResponseInfo().getResponseId();
            }
            return uuid;
        }

        @Override
        public boolean isAdLoaded() {
            return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
        }

        @Override
        public void show() {
            if (isAdLoaded()) {
                rewardedVideoAd.show();
                AdShowManager.getInstance().onAdShown();
            }
        }

        @Override
        public void requestAd() {
            Activity activity = 
                    ActivityResolver.get(appContext).getActivity();
            if (activity == null) {
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(appContext);
            } else {
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            }
            rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    notifyLoaded(rewardedVideoAd);
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    notifyShown();
                }

                @Override
                public void onRewardedVideoStarted() {

                }

                @Override
                public void onRewardedVideoAdClosed() {
                    notifyClosed();
                    AdCloseTracker.getInstance().onAdClosed(sourceTag);
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    RewardPayload payload = new RewardPayload();
                    payload.setAmount(rewardItem.getAmount());
                    payload.setType(rewardItem.getType());

                    ((RewardCallback) RewardAdLoader.this).notifyRewarded(payload);
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                    
                    EventReporter.getInstance().report(StringDecoder.decode(""), request.adType.name(),
                            requestId);

                    notifyClicked();
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    notifyFailed(AdmobErrorMapper.map(i));
                }

                @Override
                public void onRewardedVideoCompleted() {

                }
            });
            if (isAdLoaded()) {
                notifyLoaded(rewardedVideoAd);
            } else {
                AdRequest.Builder builder = new AdRequest.Builder();
                if (!ConsentStatus.hasConsent()) {
                    Bundle extras = new Bundle();
                    extras.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                }
                rewardedVideoAd.loadAd(placementId, builder.build());
            }
        }


        @Override
        public Boolean isRetryable(AdError2 adError2) {
            return false;
        }

        @Override
        public void releaseAd() {
            rewardedVideoAd = null;
        }

        @Override
        public void onResume(Context context) {
            if (rewardedVideoAd != null) {
                rewardedVideoAd.resume(context);
            }
        }


        @Override
        public void onPause(Context context) {
            if (rewardedVideoAd != null) {
                rewardedVideoAd.pause(context);
            }
        }

        @Override
        public boolean isExpired() {
            final long now = System.currentTimeMillis();
            return now < loadedAt || now - loadedAt > expireMillis;
        }

        @Override
        public AdLoader<RewardedVideoAd> wrapAd(RewardedVideoAd nativeAd) {
            return this;
        }

        @Override
        protected boolean needsActivityContext() {
            return true;
        }
    }

}

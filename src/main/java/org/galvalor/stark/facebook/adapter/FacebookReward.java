package org.galvalor.stark.facebook.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.garrilia.story.android.StringDecoder;

import defPackage.Reward;

import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.core.tracking.AdEventTracker;
import org.galvalor.stark.core.reward.AdLoader;
import org.galvalor.stark.core.reward.RewardAdRequest;
import org.galvalor.stark.core.reward.RewardAdResponse;
import org.galvalor.stark.core.reward.RewardCallback;
import org.galvalor.stark.facebook.error.ErrorConverter;

public class FacebookReward extends BaseCustomNetWork {


    private final static String tag = StringDecoder.decode("");

    private RewardedVideoLoader loader;

    @Override
    public void loadAd(Context context, AdConfig2 adConfig, AdLoadCallback adLoadListener) {
        loadRewardAd(context, (RewardAdRequest) adConfig, (RewardAdResponse) adLoadListener);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        AudienceNetworkAds.initialize(context);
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
            loader.release();
        }
    }

    @Override
    public boolean isSupport() {
        boolean support = false;
        try {
            Class clazz = Class.forName(StringDecoder.decode(""));
            if (clazz != null) {
                support = true;
            }
        } catch (Throwable t) {
        }
        return support;
    }

    public void loadRewardAd(Context context, RewardAdRequest requestParameters, RewardAdResponse response) {

        loader = new RewardedVideoLoader(context, requestParameters, response);
        loader.load();
    }

    static class RewardedVideoLoader extends AdLoader<RewardedVideoAd> {

        private RewardedVideoAd rewardedVideoAd;
        private Handler handler = new Handler(Looper.getMainLooper());


        public RewardedVideoLoader(Context context, RewardAdRequest requestParameters, RewardAdResponse response) {

            super(context, requestParameters, response);
        }

        @Override
        protected boolean isCacheEnabled() {
            return true;
        }

        @Override
        public void load() {
            rewardedVideoAd = new RewardedVideoAd(mContext, placementId);
            RewardedVideoAdListener listener = new RewardedVideoAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    RewardedVideoLoader.this.onLoaded(rewardedVideoAd);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    RewardedVideoLoader.this.onLoadFailed(ErrorConverter.convert(adError));
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (RewardAdSession.activeAd != null) {
                        RewardAdSession.activeAd.onAdClicked();
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    RewardedVideoLoader.this.impressionLogged = true;
                    if (RewardAdSession.activeAd != null) {
                        RewardAdSession.activeAd.onAdShown();
                    }
                }

                @Override
                public void onRewardedVideoClosed() {
                    if (RewardAdSession.activeAd != null) {
                        RewardAdSession.activeAd.onAdClosed();
                    }
                    AdEventTracker.getInstance().trackAdHidden(adConfig);
                }

                @Override
                public void onRewardedVideoCompleted() {
                    if (RewardAdSession.activeAd != null) {
                        ((RewardCallback) RewardAdSession.activeAd).onRewarded(new Reward());
                    }
                }
            };
            rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig()
                .withAdListener(listener)
                .build());
        }

        @Override
        public Boolean shouldRetry(AdError2 error) {

            return false;
        }

        private boolean impressionLogged;

        @Override
        public boolean isReady() {

            return rewardedVideoAd != null && rewardedVideoAd.isAdLoaded();
        }

        public boolean hasImpression() {
            return impressionLogged;
        }


        @Override
        public void show() {
            try {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
                            RewardAdSession.activeAd = RewardedVideoLoader.this;
                            rewardedVideoAd.show();
                            AdShowManager.getInstance().onAdShown();
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        @Override
        public void release() {
            clearActiveAd();
        }

        public void clearActiveAd() {
            RewardAdSession.activeAd = null;
        }

        public boolean isInvalidated() {
            if (rewardedVideoAd != null) {
                return rewardedVideoAd.isAdInvalidated();
            }
            return false;
        }

        @Override
        public AdLoader<RewardedVideoAd> withLoader(RewardedVideoAd customEventRewardedAd) {
            return this;
        }
    }
}

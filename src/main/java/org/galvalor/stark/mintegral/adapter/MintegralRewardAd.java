package org.galvalor.stark.mintegral.adapter;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import com.garrilia.story.android.StringDecoder;

import defPackage.Reward;
import com.veltatix.base.utils.ThreadUtils;

import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.BaseCustomNetWork;
import tasks.Task;
import org.galvalor.stark.core.reward.RewardAdRequest;
import org.galvalor.stark.core.reward.AdLoader;
import org.galvalor.stark.core.reward.RewardCallback;
import org.galvalor.stark.core.reward.RewardAdResponse;
import org.galvalor.stark.mintegral.MintegralSdkInitializer;
import org.galvalor.stark.mintegral.error.MintegralErrors;

public class MintegralRewardAd extends BaseCustomNetWork {

    @Override
    public boolean isSupport() {
        try {
            if (Class.forName(StringDecoder.decode("")) != null) {
                return true;
            }
        } catch (Throwable ignored) {}
        return false;
    }

    @Override
    public void loadAd(Context context, AdConfig2 adData, AdLoadCallback requestParameters) {
        RewardAdRequest rewardAdData = (RewardAdRequest) adData;
        RewardAdResponse rewardParameters = (RewardAdResponse) requestParameters;
        loadRewardAd(context, rewardAdData, rewardParameters);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        if (isSupport()) {
            MintegralSdkInitializer.init();
        }
    }

    @Override
    public void destroy() {}

    public void loadRewardAd(Context context, RewardAdRequest adData, RewardAdResponse requestParameters) {
        RewardVideoLoader videoLoader = new RewardVideoLoader(context, adData, requestParameters);
        videoLoader.load();
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    static class RewardVideoLoader extends AdLoader<MBRewardVideoHandler> {

        private MBRewardVideoHandler rewardVideoHandler;

        public RewardVideoLoader(Context context, RewardAdRequest adData, RewardAdResponse requestParameters) {
            super(context, adData, requestParameters);
        }

        private boolean isSdkAvailable() {
            try {
                if (Class.forName(StringDecoder.decode("")) != null) {
                    return true;
                }
            } catch (Throwable ignore) {}
            return false;
        }

        @Override
        public void load() {
            Task.executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestRewardAd();
                    } catch (Exception e) {
                        onLoadFailed(AdError2.fromCode(AdErrorCode.INVALID_PARAMETER));
                    }
                }
            });
        }

        @Override
        public void release() {

        }

        @Override
        public Boolean shouldRetry(AdError2 adError) {
            return false;
        }

        @Override
        public AdLoader<MBRewardVideoHandler> withLoader(MBRewardVideoHandler ad) {
            return this;
        }

        @Override
        public boolean isReady() {
            return rewardVideoHandler != null && rewardVideoHandler.isReady();
        }

        @Override
        protected boolean isCacheEnabled() {
            return false;
        }

        @Override
        public void show() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isReady()) {
                            rewardVideoHandler.show();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }

        private void requestRewardAd() {
            if (isSdkAvailable() && MintegralSdkInitializer.needsInit()) {
                MintegralSdkInitializer.init();
            }
            String placementIdStr = placementId;
            if (TextUtils.isEmpty(placementIdStr)) {
                onLoadFailed(AdError2.fromCode(AdErrorCode.INVALID_PARAMETER));
                return;
            }

            String appId = null;
            String appKey = null;
            try {
                String[] placementIds = placementIdStr.split(StringDecoder.decode(""));
                if (placementIds.length < 2) {
                    onLoadFailed(AdError2.fromCode(AdErrorCode.INVALID_PARAMETER));
                    return;
                }
                appId = placementIds[0];
                appKey = placementIds[1];
            } catch (Exception ignored) {
            }


            rewardVideoHandler = new MBRewardVideoHandler(mContext, appId, appKey);
            rewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
                @Override
                public void onLoadSuccess(MBridgeIds mBridgeIds) {
                }
                @Override
                public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                    onLoaded(rewardVideoHandler);
                }

                @Override
                public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
                    onLoadFailed(MintegralErrors.fromMessage(s));
                }

                @Override
                public void onAdShow(MBridgeIds mBridgeIds) {
                    onAdShown();
                }

                @Override
                public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                    if (rewardInfo.isCompleteView()) {
                        ((RewardCallback) RewardVideoLoader.this).onRewarded(new Reward());
                    }
                    onAdClosed();
                }

                @Override
                public void onShowFail(MBridgeIds mBridgeIds, String s) {
                }

                @Override
                public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                    onAdClicked();
                }

                @Override
                public void onVideoComplete(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onEndcardShow(MBridgeIds mBridgeIds) {

                }
            });
            // Looper.prepare() is required when loading from a worker thread without a looper
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            rewardVideoHandler.load();
        }
    }
}

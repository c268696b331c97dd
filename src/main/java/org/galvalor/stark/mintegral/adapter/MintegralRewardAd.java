package org.galvalor.stark.mintegral.adapter;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import com.garrilia.story.android.StringDecoder;

import defPackage.RewardInfo2;
import defPackage.util.thread.MainThreadHelper;

import org.galvalor.stark.core.AdData;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.AdRequestParameters;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.executor.TaskExecutors;
import org.galvalor.stark.core.reward.RewardAdData;
import org.galvalor.stark.core.reward.RewardAdLoader;
import org.galvalor.stark.core.reward.RewardCallback;
import org.galvalor.stark.core.reward.RewardRequestParameters;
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
    public void loadAd(Context context, AdData adData, AdRequestParameters requestParameters) {
        RewardAdData rewardAdData = (RewardAdData) adData;
        RewardRequestParameters rewardParameters = (RewardRequestParameters) requestParameters;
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

    public void loadRewardAd(Context context, RewardAdData adData, RewardRequestParameters requestParameters) {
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

    static class RewardVideoLoader extends RewardAdLoader<MBRewardVideoHandler> {

        private MBRewardVideoHandler rewardVideoHandler;

        public RewardVideoLoader(Context context, RewardAdData adData, RewardRequestParameters requestParameters) {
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
        public void onStarkAdLoad() {
            TaskExecutors.backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestRewardAd();
                    } catch (Exception e) {
                        fail(AdError2.fromCode(AdErrorCode.INVALID_PARAMETER));
                    }
                }
            });
        }

        @Override
        public void onStarkAdDestroy() {

        }

        @Override
        public Boolean onStarkAdError(AdError2 adError) {
            return false;
        }

        @Override
        public RewardAdLoader<MBRewardVideoHandler> onStarkAdSucceed(MBRewardVideoHandler ad) {
            return this;
        }

        @Override
        public boolean isAdLoaded() {
            return rewardVideoHandler != null && rewardVideoHandler.isReady();
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return false;
        }

        @Override
        public void show() {
            MainThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isAdLoaded()) {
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
            String placementIdStr = getPlacementId();
            if (TextUtils.isEmpty(placementIdStr)) {
                fail(AdError2.fromCode(AdErrorCode.INVALID_PARAMETER));
                return;
            }

            String appId = null;
            String appKey = null;
            try {
                String[] placementIds = placementIdStr.split(StringDecoder.decode(""));
                if (placementIds.length < 2) {
                    fail(AdError2.fromCode(AdErrorCode.INVALID_PARAMETER));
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
                    succeed(rewardVideoHandler);
                }

                @Override
                public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
                    fail(MintegralErrors.fromMessage(s));
                }

                @Override
                public void onAdShow(MBridgeIds mBridgeIds) {
                    notifyAdDisplayed();
                }

                @Override
                public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                    if (rewardInfo.isCompleteView()) {
                        ((RewardCallback) RewardVideoLoader.this).onRewarded(new RewardInfo2());
                    }
                    notifyAdDismissed();
                }

                @Override
                public void onShowFail(MBridgeIds mBridgeIds, String s) {
                }

                @Override
                public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                    notifyAdClicked();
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

package org.galvalor.stark.ironsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.garrilia.story.android.StringDecoder;

import common.ConsentStatus;
import defPackage.SdkInfo;
import defPackage.RewardInfo;

import java.util.concurrent.Callable;

import org.galvalor.stark.support.KeyReader;
import org.galvalor.stark.support.LifecycleAdapter;
import org.galvalor.stark.support.LifecycleListener2;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.EventListener;
import org.galvalor.stark.core.RequestParameter;
import org.galvalor.stark.core.analysis.AnalysisRecorder;
import org.galvalor.stark.core.reward.BaseRewardedVideoLoader;
import org.galvalor.stark.core.reward.RewardEventListener;
import org.galvalor.stark.core.reward.RewardListener;
import org.galvalor.stark.core.reward.RewardRequestParameter;
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.ironsource.error.ErrorMapper;

import tasks.Task;

public class IronSourceRewardAd extends BaseCustomNetWork {
    public static final String logTag = StringDecoder.decode("");
    private RewardedVideoLoader rewardLoader;

    private static final String appKeyName = SdkInfo.getInfo() + StringDecoder.decode("");

    public IronSourceRewardAd() {

    }

    @Override
    public void initActivity(Activity activity) {
    }

    @Override
    public boolean isSupport() {
        try {
            return Class.forName(StringDecoder.decode("")) != null;
        } catch (Throwable ignore) {

        }
        return false;
    }


    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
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
    public void loadAd(Context context, RequestParameter requestParameter, EventListener eventListener) {
        startLoad(context, (RewardRequestParameter) requestParameter, (RewardEventListener) eventListener);
    }

    public void startLoad(Context context, RewardRequestParameter requestParameter,
                   RewardEventListener eventListener) {
        rewardLoader = new RewardedVideoLoader(context, requestParameter, eventListener);
        rewardLoader.load();
    }

    @Override
    public void destroy() {
        if (rewardLoader != null) {
            rewardLoader.destroy();
        }
        lifecycleListener = null;
    }

    LifecycleListener2 lifecycleListener = new LifecycleAdapter() {
        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            String keyName = activity.getClass().getSimpleName();
            if (keyName.contains(StringDecoder.decode(""))) {
                AnalysisRecorder.getInstance().record(IronSourceRewardAd.this.getSourceTag());
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (rewardLoader != null)
                rewardLoader.onActivityResumed(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (rewardLoader != null)
                rewardLoader.onActivityPaused(activity);
        }
    };

    @Override
    public LifecycleListener2 getLifecycleListener() {
        return lifecycleListener;
    }

    static class RewardedVideoLoader extends BaseRewardedVideoLoader<RewardedVideoLoader> {

        private String placementId = StringDecoder.decode("");
        private boolean isLoadDone;
        private boolean isShown;

        public RewardedVideoLoader(Context context, RewardRequestParameter requestParameter, RewardEventListener eventListener) {
            super(context, requestParameter, eventListener);
        }

        @Override
        public BaseRewardedVideoLoader<RewardedVideoLoader> self(RewardedVideoLoader loader) {
            return this;
        }

        @Override
        public void onStarkAdLoad() {

            Task.execute(new Callable<Void>() {
                @Override
                public Void call() {
                    isLoadDone = false;
                    isShown = false;
                    initSdk();
                    placementId = mPlacementId;
                    IronSource.setConsent(ConsentStatus.hasConsent());
                    IronSource.setISDemandOnlyRewardedVideoListener(new ISDemandOnlyRewardedVideoListener() {
                        @Override
                        public void onRewardedVideoAdClicked(String instanceId) {
                            if (IronSourceFlags.currentRewardLoader != null) {
                                IronSourceFlags.currentRewardLoader.notifyAdClicked();
                            }
                        }

                        @Override
                        public void onRewardedVideoAdClosed(String instanceId) {
                            if (IronSourceFlags.currentRewardLoader != null) {
                                IronSourceFlags.currentRewardLoader.notifyAdDismissed();
                            }
                            AnalysisRecorder.getInstance().record(sourceTag);
                        }

                        @Override
                        public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
                            if (!isLoadDone) {
                                failLoad(ironSourceError);
                            }
                        }

                        @Override
                        public void onRewardedVideoAdLoadSuccess(String instanceId) {
                            if (!isShown) {
                                if (instanceId.equals(getPlacementId())) {
                                    if (!isLoadDone) {
                                        succeed(RewardedVideoLoader.this);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onRewardedVideoAdOpened(String instanceId) {
                            if (IronSourceFlags.currentRewardLoader != null) {
                                IronSourceFlags.currentRewardLoader.notifyAdDisplayed();
                            }
                        }

                        @Override
                        public void onRewardedVideoAdRewarded(String instanceId) {
                            if (IronSourceFlags.currentRewardLoader != null) {
                                RewardInfo rewardInfo = new RewardInfo();
                                ((RewardListener) IronSourceFlags.currentRewardLoader).onReward(rewardInfo);
                            }
                        }

                        @Override
                        public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                            if (!isLoadDone) {
                                failLoad(ironSourceError);
                            }
                        }

                        private void failLoad(IronSourceError ironSourceError) {
                            fail(ErrorMapper.map(ironSourceError));
                        }

                    });

                    if(IronSource.isISDemandOnlyRewardedVideoAvailable(placementId)){
                        isLoadDone = true;
                        succeed(RewardedVideoLoader.this);
                    }else{
                        IronSource.loadISDemandOnlyRewardedVideo(placementId);
                    }
                    return null;
                }
            }, Task.executor);
        }

        private void initSdk() {
            final Context context = mContext.getApplicationContext();
            if (!IronSourceFlags.rewardInitialized) {
                String appKey =  null;
                try {
                    appKey = KeyReader.read(context, appKeyName);
                }catch (Exception e){

                }

                if (!TextUtils.isEmpty(appKey)) {
                    IronSourceFlags.rewardInitialized = true;
                    IronSource.setLogListener(new LogListener() {
                        @Override
                        public void onLog(IronSourceLogger.IronSourceTag ironSourceTag, String s, int i) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + ironSourceTag.name() + StringDecoder.decode("") + s + StringDecoder.decode("") + i);
                        }
                    });
                    IronSource.initISDemandOnly(context, appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
                }
            }
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return false;
        }

        @Override
        public void onStarkAdDestroy() {
            if (IronSourceFlags.currentRewardLoader != null) {
                IronSourceFlags.currentRewardLoader = null;
            }
        }

        @Override
        public Boolean onStarkAdError(AdError2 adError2) {
            return false;
        }

        @Override
        public void show() {

            try {
                if(IronSource.isISDemandOnlyRewardedVideoAvailable(placementId)){
                    IronSourceFlags.currentRewardLoader = this;
                    IronSource.showISDemandOnlyRewardedVideo(placementId);
                    isShown = true;
                    AdShowManager.getInstance().onAdShown();
                }
            }catch (Exception e){

            }
        }

        @Override
        public boolean isAdLoaded() {
            return IronSource.isISDemandOnlyRewardedVideoAvailable(placementId);
        }
    }

}

package org.galvalor.stark.ironsource;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.garrilia.story.android.StringDecoder;

import defPackage.AdStyle;
import common.ConsentStatus;
import shared.LoadedAdCounter;
import shared.LoadingAdCounter;
import shared.ConfigKeys;

import java.util.concurrent.Callable;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.interstitial.InterstitialEventListener;
import org.galvalor.stark.core.interstitial.InterstitialRequestParameter;
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.ironsource.error.ErrorMapper;
import org.galvalor.stark.support.ConfigReader;

import tasks.Task;

public class IronSourceInterstitial extends org.galvalor.stark.core.BaseCustomNetWork {
    private static final String logTag = StringDecoder.decode("");
    private InterstitialLoader adLoader;

    private static final String appKeyName = ConfigKeys.getPrefix() + StringDecoder.decode("");

    public IronSourceInterstitial() {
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
    public void loadAd(Context context, AdConfig2 requestParameter, AdLoadCallback eventListener) {
        startLoad(context, (InterstitialRequestParameter) requestParameter, (InterstitialEventListener) eventListener);
    }

    public void startLoad(Context context, InterstitialRequestParameter requestParameter,
                   InterstitialEventListener eventListener) {
        adLoader = new InterstitialLoader(context, requestParameter, eventListener);
        adLoader.load();

    }

    @Override
    public void destroy() {
        if (adLoader != null) {
            adLoader.destroy();
        }
    }

    static class InterstitialLoader extends BaseInterstitialLoader {

        private Handler mainHandler = new Handler(Looper.getMainLooper());
        private String placementId = StringDecoder.decode("");

        public InterstitialLoader(Context context, InterstitialRequestParameter requestParameter, InterstitialEventListener eventListener) {
            super(context, requestParameter, eventListener);
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return false;
        }

        public BaseInterstitialLoader<InterstitialLoader> self(InterstitialLoader loader) {
            return this;
        }

        public void bindContent(InterstitialLoader loader) {

        }

        @Override
        public BaseInterstitialLoader onStarkAdSucceed(Object loader) {
            return self((InterstitialLoader) loader);
        }

        public void setContentAd(Object loader) {
            bindContent((InterstitialLoader) loader);
        }

        public AdStyle onStarkAdStyle() {
            return AdStyle.DEFAULT;
        }

        @Override
        public void onStarkAdLoad() {

            if (LoadedAdCounter.getInstance().getCount(StringDecoder.decode("")) >= 1) {
                fail(AdError2.create(AdErrorCode.IMPRESSION_CAP_REACHED));
                return;
            }
            if (LoadingAdCounter.getInstance().getCount(StringDecoder.decode("")) >= 1) {
                fail(AdError2.create(AdErrorCode.LOAD_CAP_REACHED));
                return;
            }
            LoadingAdCounter.getInstance().increment(StringDecoder.decode(""));
            Task.execute(new Callable<Void>() {
                @Override
                public Void call() {
                    initSdk();
                    placementId = mPlacementId;
                    IronSource.setConsent(ConsentStatus.hasConsent());
                    IronSource.setISDemandOnlyInterstitialListener(new ISDemandOnlyInterstitialListener() {
                        @Override
                        public void onInterstitialAdClicked(String instanceId) {
                            notifyAdClicked();
                        }

                        @Override
                        public void onInterstitialAdClosed(String instanceId) {
                            notifyAdDismissed();
                            LoadedAdCounter.getInstance().decrement(StringDecoder.decode(""));


                        }

                        @Override
                        public void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
                            failLoad(ironSourceError);
                        }

                        @Override
                        public void onInterstitialAdOpened(String instanceId) {
                            notifyAdDisplayed();
                        }

                        @Override
                        public void onInterstitialAdReady(String instanceId) {
                            if (placementId.equals(instanceId)) {
                                notifyLoaded();
                            }
                        }

                        @Override
                        public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                            failLoad(ironSourceError);
                        }
                    });
                    if(IronSource.isISDemandOnlyInterstitialReady(placementId)){
                        notifyLoaded();
                    }else{
                        IronSource.loadISDemandOnlyInterstitial(placementId);
                    }
                    return null;
                }
            }, Task.executor);
        }

        @Override
        public boolean onStarkAdError(AdError2 adError2) {
            return false;
        }

        @Override
        public void onStarkAdDestroy() {

        }

        @Override
        public void show() {

            if (IronSource.isISDemandOnlyInterstitialReady(placementId)) {
                IronSource.showISDemandOnlyInterstitial(placementId);
                AdShowManager.getInstance().onAdShown();
            }
        }

        private void initSdk() {
            final Context context = mContext.getApplicationContext();
            if (!IronSourceFlags.interstitialInitialized) {
                String appKey = null;
                try {
                    appKey = ConfigReader.read(context, appKeyName);
                } catch (Exception e) {
                }

                if (!TextUtils.isEmpty(appKey)) {
                    IronSourceFlags.interstitialInitialized = true;
                    IronSource.initISDemandOnly(context, appKey, IronSource.AD_UNIT.INTERSTITIAL);
                }
            }
        }

        @Override
        public boolean isAdLoaded() {
            return IronSource.isISDemandOnlyInterstitialReady(placementId);
        }

        @Override
        public void destroy() {

        }

        private void notifyLoaded() {

            succeed(InterstitialLoader.this);
            LoadedAdCounter.getInstance().increment(StringDecoder.decode(""));
            LoadingAdCounter.getInstance().decrement(StringDecoder.decode(""));
        }

        private void failLoad(IronSourceError ironSourceError) {

            fail(ErrorMapper.map(ironSourceError));
            LoadingAdCounter.getInstance().decrement(StringDecoder.decode(""));
        }
    }

}

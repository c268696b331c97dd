package org.galvalor.stark.unity.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import shared.LoadedAdCounter;
import shared.LoadingAdCounter;
import common.ActivityResolver;
import shared.ConfigKeys;

import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.interstitial.InterstitialEventListener;
import org.galvalor.stark.core.interstitial.InterstitialRequestParameter;
import org.galvalor.stark.unity.util.UnityErrorConverter;

public class UnityInterstitial extends BaseCustomNetWork {

    private UnityInterstitialLoader loader;
    private static final String placementKey = ConfigKeys.getPrefix() + StringDecoder.decode("");
    public static final String sourceTag = StringDecoder.decode("");


    @Override
    public void loadAd(Context context, AdConfig2 serverExtras, AdLoadCallback baseAdLoadCallback) {
        InterstitialRequestParameter mLoaderConfig = (InterstitialRequestParameter) serverExtras;
        startLoad(context, mLoaderConfig, (InterstitialEventListener) baseAdLoadCallback);
    }


    @Override
    public void init(Context context) {
        super.init(context);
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

    public void startLoad(Context context, InterstitialRequestParameter mConfig, InterstitialEventListener mCac) {
        loader = new UnityInterstitialLoader(context, mConfig, mCac, UnityInitializer.getInstance().getAppId(context));
        loader.load();
    }



    static class UnityInterstitialLoader extends BaseInterstitialLoader<UnityInterstitialLoader> {

        private Handler handler;
        private boolean ready;

        public UnityInterstitialLoader(Context context, InterstitialRequestParameter mLoaderConfig, InterstitialEventListener baseAdLoadCallback, String placementId) {
            super(context, mLoaderConfig, baseAdLoadCallback);
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public boolean isAdLoaded() {
            return UnityAds.isReady();
        }

        @Override
        public void show() {
            try {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (UnityAds.isReady(mPlacementId)) {
                            try {
                                Activity activity = ActivityResolver.get(mContext).getActivity();
                                if (activity != null) {
                                    new UnityInterstitialListener();
                                    UnityAdHolder.interstitialLoader = UnityInterstitialLoader.this;
                                    UnityAds.show(activity, mPlacementId);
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
        public void onStarkAdLoad() {
            if (LoadedAdCounter.getInstance().getCount(StringDecoder.decode("")) >= 1) {
                fail(AdError2.fromCode(AdErrorCode.AD_ALREADY_LOADED));
                return;
            }
            if (LoadingAdCounter.getInstance().getCount(StringDecoder.decode("")) >= 1) {
                fail(AdError2.fromCode(AdErrorCode.AD_LOADING));
                return;
            }

            Activity activity = ActivityResolver.get(mContext).getActivity();
            if (activity == null) {
                fail(AdError2.fromCode(AdErrorCode.ACTIVITY_EMPTY));
                return;
            }
            if (TextUtils.isEmpty(UnityInitializer.getInstance().getAppId(mContext))) {
                fail(AdError2.fromCode(AdErrorCode.APP_ID_EMPTY));
                return;
            }
            LoadingAdCounter.getInstance().increment(StringDecoder.decode(""));
            if (UnityAds.isReady(mPlacementId)) {
                UnityInterstitial.UnityInterstitialLoader.this.succeed(UnityInterstitial.UnityInterstitialLoader.this);
                LoadingAdCounter.getInstance().decrement(StringDecoder.decode(""));
                LoadedAdCounter.getInstance().increment(StringDecoder.decode(""));
            } else {
                UnityInterstitialListener unityAdsListener = new UnityInterstitialListener();
                UnityInitializer.getInstance().load(mPlacementId, unityAdsListener);
                ready = false;
            }
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return false;
        }

        @Override
        public boolean onStarkAdError(AdError2 error) {
            return false;
        }

        @Override
        public void onStarkAdDestroy() {
        }

        @Override
        public BaseInterstitialLoader<UnityInterstitialLoader> onStarkAdSucceed(UnityInterstitialLoader unityAd) {
            return this;
        }


        private class UnityInterstitialListener implements IUnityAdsExtendedListener {

            @Override
            public void onUnityAdsReady(String placementId) {
                if (placementId.equals(mPlacementId)) {
                    if (!ready) {
                        ready = true;
                        UnityInterstitialLoader.this.succeed(UnityInterstitialLoader.this);
                        LoadedAdCounter.getInstance().increment(StringDecoder.decode(""));
                        LoadingAdCounter.getInstance().decrement(StringDecoder.decode(""));
                    }
                }
            }

            @Override
            public void onUnityAdsStart(String placementId) {
                if (UnityAdHolder.interstitialLoader != null && placementId.equals(mPlacementId))
                    UnityAdHolder.interstitialLoader.notifyAdDisplayed();
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

                if (UnityAdHolder.interstitialLoader != null && placementId.equals(mPlacementId)) {
                    if (finishState != UnityAds.FinishState.ERROR)
                        UnityAdHolder.interstitialLoader.notifyAdDismissed();
                }
                LoadedAdCounter.getInstance().decrement(StringDecoder.decode(""));
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                UnityInterstitial.UnityInterstitialLoader.this.fail(UnityErrorConverter.convert(unityAdsError, s));
                LoadingAdCounter.getInstance().decrement(StringDecoder.decode(""));
            }

            @Override
            public void onUnityAdsClick(String placementId) {
                if (UnityAdHolder.interstitialLoader != null && placementId.equals(mPlacementId))
                    UnityAdHolder.interstitialLoader.notifyAdClicked();
            }

            @Override
            public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {

            }
        }
    }
}

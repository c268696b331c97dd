package org.galvalor.stark.mopub.adapter;

import android.app.Activity;
import android.content.Context;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.garrilia.story.android.StringDecoder;

import common.ActivityResolver;
import common.ConsentStatus;

import java.util.Observable;
import java.util.Observer;

import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.display.AdDisplayState;
import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.interstitial.InterstitialConfig;
import org.galvalor.stark.core.interstitial.InterstitialLoadListener;
import org.galvalor.stark.mopub.adapter.init.AdapterManager;
import org.galvalor.stark.mopub.error.ErrorCodeMapper;

public class MopubInterstitial extends BaseCustomNetWork {

    static class InterstitialLoader extends BaseInterstitialLoader<MoPubInterstitial> implements Observer {

        public InterstitialLoader(Context context, InterstitialConfig nativeAdConfig, InterstitialLoadListener mLoadListener) {
            super(context, nativeAdConfig, mLoadListener);
            AdapterManager.getInstance().register(this);
        }

        private boolean loading;
        private MoPubInterstitial interstitial;
        private boolean loadRequested;

        @Override
        public void startLoad() {
            loadRequested = true;
            if (!MoPub.isSdkInitialized()) {
                AdapterManager.getInstance().initSdk(placementId);
            } else if (!loading && AdapterManager.sdkReady) {

                createAndLoadInterstitial();
            }
        }

        public void createAndLoadInterstitial() {
            final PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
            final boolean canCollectPersonalInifo = personalInfoManager.canCollectPersonalInformation();
            final boolean userGotConsent = ConsentStatus.isGranted();
            if (canCollectPersonalInifo != userGotConsent) {
                if (userGotConsent) {
                    personalInfoManager.grantConsent();
                } else {
                    personalInfoManager.revokeConsent();
                }
            }

            Activity currentActivity = ActivityResolver.resolve(context).getActivity();
            if (currentActivity == null) {
                AdError2 error = AdError2.of(AdErrorCode.NO_ACTIVITY);
                notifyFailure(error);
                return;
            }

            interstitial = new MoPubInterstitial(currentActivity, placementId);
            final MoPubInterstitial.InterstitialAdListener listener = new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                    InterstitialLoader.this.loading = false;
                    notifySuccess(interstitial);
                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                    loading = false;
                    notifyFailure(ErrorCodeMapper.map(errorCode));
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {
                    notifyShown();
                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {
                    notifyClicked();
                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    notifyDismissed();
                }
            };
            interstitial.setInterstitialAdListener(listener);
            interstitial.load();
            loading = true;
        }

        @Override
        public void destroyAd() {
            if (interstitial != null) {
                interstitial.destroy();
            }
        }

        @Override
        public boolean isAdLoaded() {
            return interstitial != null && interstitial.isReady();
        }

        @Override
        protected boolean isExpired() {
            return false;
        }

        @Override
        public void show() {
            if (isAdLoaded()) {
                interstitial.show();
                AdDisplayState.getInstance().onShown();
            }
        }

        @Override
        public void update(Observable o, Object arg) {
            if (loadRequested) {
                createAndLoadInterstitial();
            }
        }

        @Override
        public boolean shouldRetry(AdError2 adError2) {
            return false;
        }

        @Override
        public BaseInterstitialLoader<MoPubInterstitial> createAdWrapper(MoPubInterstitial ad) {
            return this;
        }
    }

    private static final String adapterTag = StringDecoder.decode("");

    private InterstitialLoader interstitialLoader;

    @Override
    public void loadAd(Context context, AdConfig2 adConfig, AdLoadCallback loadListener) {
        InterstitialConfig staticAdConfig = (InterstitialConfig) adConfig;
        InterstitialLoadListener mLoadListener = (InterstitialLoadListener) loadListener;
        loadInterstitial(context, staticAdConfig, mLoadListener);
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
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    @Override
    public void destroy() {
        if (null != interstitialLoader) {
            interstitialLoader.destroy();
        }
    }

    @Override
    public boolean isSupport() {
        try {
            Class log = Class.forName(StringDecoder.decode(""));
            if (log != null) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    public void loadInterstitial(Context context, InterstitialConfig adConfig, InterstitialLoadListener mLoadListener) {
        this.interstitialLoader = new InterstitialLoader(context, adConfig, mLoadListener);
        this.interstitialLoader.load();
    }

}

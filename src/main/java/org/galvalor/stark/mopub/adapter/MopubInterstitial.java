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
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.interstitial.InterstitialEventListener;
import org.galvalor.stark.core.interstitial.InterstitialRequestParameter;
import org.galvalor.stark.mopub.adapter.init.AdapterManager;
import org.galvalor.stark.mopub.error.ErrorCodeMapper;

public class MopubInterstitial extends BaseCustomNetWork {

    static class InterstitialLoader extends BaseInterstitialLoader<MoPubInterstitial> implements Observer {

        public InterstitialLoader(Context context, InterstitialRequestParameter nativeAdConfig, InterstitialEventListener mLoadListener) {
            super(context, nativeAdConfig, mLoadListener);
            AdapterManager.getInstance().register(this);
        }

        private boolean loading;
        private MoPubInterstitial interstitial;
        private boolean loadRequested;

        @Override
        public void onStarkAdLoad() {
            loadRequested = true;
            if (!MoPub.isSdkInitialized()) {
                AdapterManager.getInstance().initSdk(mPlacementId);
            } else if (!loading && AdapterManager.sdkReady) {

                createAndLoadInterstitial();
            }
        }

        public void createAndLoadInterstitial() {
            final PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
            final boolean canCollectPersonalInifo = personalInfoManager.canCollectPersonalInformation();
            final boolean userGotConsent = ConsentStatus.hasConsent();
            if (canCollectPersonalInifo != userGotConsent) {
                if (userGotConsent) {
                    personalInfoManager.grantConsent();
                } else {
                    personalInfoManager.revokeConsent();
                }
            }

            Activity currentActivity = ActivityResolver.get(mContext).getActivity();
            if (currentActivity == null) {
                AdError2 error = AdError2.of(AdErrorCode.NO_ACTIVITY);
                fail(error);
                return;
            }

            interstitial = new MoPubInterstitial(currentActivity, mPlacementId);
            final MoPubInterstitial.InterstitialAdListener listener = new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                    InterstitialLoader.this.loading = false;
                    succeed(interstitial);
                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                    loading = false;
                    fail(ErrorCodeMapper.map(errorCode));
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {
                    notifyAdDisplayed();
                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {
                    notifyAdClicked();
                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    notifyAdDismissed();
                }
            };
            interstitial.setInterstitialAdListener(listener);
            interstitial.load();
            loading = true;
        }

        @Override
        public void onStarkAdDestroy() {
            if (interstitial != null) {
                interstitial.destroy();
            }
        }

        @Override
        public boolean isAdLoaded() {
            return interstitial != null && interstitial.isReady();
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return false;
        }

        @Override
        public void show() {
            if (isAdLoaded()) {
                interstitial.show();
                AdShowManager.getInstance().onAdShown();
            }
        }

        @Override
        public void update(Observable o, Object arg) {
            if (loadRequested) {
                createAndLoadInterstitial();
            }
        }

        @Override
        public boolean onStarkAdError(AdError2 adError2) {
            return false;
        }

        @Override
        public BaseInterstitialLoader<MoPubInterstitial> onStarkAdSucceed(MoPubInterstitial ad) {
            return this;
        }
    }

    private static final String adapterTag = StringDecoder.decode("");

    private InterstitialLoader interstitialLoader;

    @Override
    public void loadAd(Context context, AdConfig2 adConfig, AdLoadCallback loadListener) {
        InterstitialRequestParameter staticAdConfig = (InterstitialRequestParameter) adConfig;
        InterstitialEventListener mLoadListener = (InterstitialEventListener) loadListener;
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

    public void loadInterstitial(Context context, InterstitialRequestParameter adConfig, InterstitialEventListener mLoadListener) {
        this.interstitialLoader = new InterstitialLoader(context, adConfig, mLoadListener);
        this.interstitialLoader.load();
    }

}

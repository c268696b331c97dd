package org.galvalor.stark.applovin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.garrilia.story.android.StringDecoder;

import common.ConsentStatus;

import java.util.List;

import org.json.JSONException;
import org.galvalor.stark.applovin.error.AppLovinErrorMapper;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AppContextProvider;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.natives.NativeAdRequest;
import org.galvalor.stark.core.natives.NativeAdResponse;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.tracking.NativeAdHelper;
import org.galvalor.stark.core.natives.tracking.NativeEventListener;

public class AppLovinLiteBanner extends BaseCustomNetWork {

    private static final String TAG = StringDecoder.decode("");

    @Override
    public void loadAd(Context context, AdConfig2 adConfig2, AdLoadCallback adLoadCallback) throws JSONException {
        startLoad(context, (NativeAdRequest) adConfig2, (NativeAdResponse) adLoadCallback);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        AppLovinSdk.initializeSdk(context);

    }

    @Override
    public void destroy() {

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

    public void startLoad(Context context, NativeAdRequest request, NativeAdResponse listener) throws JSONException {
        BannerAdLoader bannerAdLoader = new BannerAdLoader(AppContextProvider.getContext(),request,listener);
        bannerAdLoader.load();

    }

    static class BannerAdLoader extends org.galvalor.stark.core.natives.NativeLoader<AppLovinAdView> {
        private AppLovinAdView adView;
        private NativeBannerHolder nativeHolder;
        private Context context;

        public BannerAdLoader(Context context, NativeAdRequest adConfig, NativeAdResponse listener) {
            super(context, adConfig, listener);
            this.context = context;
        }


        @Override
        public org.galvalor.stark.core.natives.NativeHolder<AppLovinAdView> createHolder(AppLovinAdView nativeAd) {
            nativeHolder = new NativeBannerHolder(AppContextProvider.getContext(), this, nativeAd);
            return nativeHolder;
        }

        @Override
        public void release() {

        }

        @Override
        public void requestAd() {
            AppLovinPrivacySettings.setHasUserConsent(ConsentStatus.hasConsent(), context);
            adView = new AppLovinAdView(AppLovinAdSize.BANNER, getPlacementId(), context);
            configureListeners(adView);
            adView.loadNextAd();
        }

        void configureListeners(AppLovinAdView adView) {

            adView.setAdLoadListener(new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    notifyLoaded(BannerAdLoader.this.adView);
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                    notifyFailed(AppLovinErrorMapper.map(errorCode));
                }

            });

            adView.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(final AppLovinAd ad) {


                }

                @Override
                public void adHidden(final AppLovinAd ad) {

                }
            });

            adView.setAdClickListener(new AppLovinAdClickListener() {
                @Override
                public void adClicked(final AppLovinAd ad) {
                    if (nativeHolder != null) {
                        nativeHolder.notifyClick();
                    }
                }
            });
        }

        @Override
        public boolean isRetryable(AdError2 adError2) {
            return false;
        }

    }

    static class NativeBannerHolder extends org.galvalor.stark.core.natives.NativeHolder<AppLovinAdView> implements NativeEventListener {

        private ViewGroup adChoiceContainer;
        private NativeAdHelper nativeAdHelper;
        private AppLovinAdView adView;

        public NativeBannerHolder(Context context, org.galvalor.stark.core.natives.NativeLoader<AppLovinAdView> asLoader, AppLovinAdView oNativeAd) {
            super(context, asLoader, oNativeAd);
            adView = oNativeAd;
        }

        @Override
        protected boolean isExpressAd() {
            return false;
        }

        @Override
        protected void release() {

        }

        @Override
        protected void bindAdView(NativeStaticViewHolder staticViewHolder, List<? extends View> clickViews) {
            try {
                if (staticViewHolder.getAdChoiceViewGroup() != null
                        && staticViewHolder.getAdChoiceViewGroup() instanceof FrameLayout) {

                    adChoiceContainer = staticViewHolder.getAdChoiceViewGroup();
                    adChoiceContainer.removeAllViews();
                    if (adChoiceContainer.getChildCount() == 0) {
                        if (adView != null) {
                            ViewGroup parent = (ViewGroup) adView.getParent();
                            if (parent != null) {
                                parent.removeAllViews();
                            }
                            adChoiceContainer.addView(adView);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void attachTracker(NativeStaticViewHolder staticViewHolder, List<? extends View> clickViews) {
            if (staticViewHolder.getMainView() == null) {
                return;
            }
            if (nativeAdHelper == null) {
    
                nativeAdHelper = new NativeAdHelper(staticViewHolder.getMainView());
            }

            if (staticViewHolder.getAdChoiceViewGroup() != null) {
                nativeAdHelper.track(staticViewHolder.getAdChoiceViewGroup(), this);
            }
        }

        @Override
        public int getWidth() {
            return 0;
        }

        @Override
        public int getHeight() {
            return 0;
        }

        @Override
        public boolean hasVideo() {
            return false;
        }

        @Override
        public void recycle() {

        }

        @Override
        public void clear(View view) {
            super.clear(view);
            if (view != null && view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
            } else {
                if (adChoiceContainer != null)
                    adChoiceContainer.removeAllViews();
            }
        }

        @Override
        public void configure(AppLovinAdView ad) {
            NativeHolder.Builder.DEFAULT.forHolder(this).setTrackImpression(true).setTrackClick(false).apply();
        }

        @Override
        public void onVisible(View view) {
            notifyImpression();
        }
    }


}

package org.galvalor.stark.facebook.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.garrilia.story.android.TextDecoder;

import renvolix.AppHolder;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.interstitial.InterstitialEventListener;
import org.galvalor.stark.core.interstitial.InterstitialRequestParameter;
import org.galvalor.stark.core.display.AdShowManager;
import org.galvalor.stark.facebook.error.ErrorConverter;

public class FacebookInterstitial extends BaseCustomNetWork {
    private static final String sourceKey = TextDecoder.decode("");
    private InterstitialLoader loader;

    @Override
    public void loadAd(Context context, AdConfig2 requestParameters, AdLoadCallback callback) {
        startLoading(context, (InterstitialRequestParameter) requestParameters, (InterstitialEventListener) callback);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        AudienceNetworkAds.initialize(context);
    }

    @Override
    public String getSourceTag() {
        return TextDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        return TextDecoder.decode("");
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
            if (Class.forName(TextDecoder.decode("")) != null) {
                return true;
            }
        } catch (Throwable th) {
        }
        return false;
    }

    public void startLoading(Context context, InterstitialRequestParameter sourceConfig, InterstitialEventListener listener) {
        loader = new InterstitialLoader(context, sourceConfig, listener);
        loader.load();
    }

    static class InterstitialLoader extends BaseInterstitialLoader<InterstitialAd> {
        private InterstitialAd interstitialAd;
        private Handler mainHandler;

        public InterstitialLoader(Context context, InterstitialRequestParameter serverParameters, InterstitialEventListener listener) {
            super(context, serverParameters, listener);
            this.mainHandler = new Handler(Looper.getMainLooper());
        }

        @Override
        public boolean isAdLoaded() {
            return this.interstitialAd != null && this.interstitialAd.isAdLoaded();
        }

        @Override
        public void show() {
            try {
                this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (InterstitialLoader.this.interstitialAd != null && InterstitialLoader.this.interstitialAd.isAdLoaded()) {
                            InterstitialLoader.this.interstitialAd.show();
                            AdShowManager.getInstance().onAdShown();
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        @Override
        public void destroy() {
            if (this.interstitialAd != null) {
                this.interstitialAd.destroy();
            }
        }

        @Override
        public void onStarkAdLoad() {
            this.interstitialAd = new InterstitialAd(this.mContext, this.mPlacementId);
            InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    InterstitialLoader.this.notifyAdDisplayed();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    InterstitialLoader.this.notifyAdDismissed();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    InterstitialLoader.this.fail(ErrorConverter.convert(adError));
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    InterstitialLoader.this.succeed(InterstitialLoader.this.interstitialAd);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    InterstitialLoader.this.notifyAdClicked();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    AdShowManager.getInstance().track(AppHolder.getContext(), ad.getPlacementId());
                }
            };
            this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
        }

        @Override
        public boolean isExpired() {
            return this.interstitialAd != null ? this.interstitialAd.isAdInvalidated() : super.isExpired();
        }

        @Override
        public BaseInterstitialLoader<InterstitialAd> onStarkAdSucceed(InterstitialAd ad) {
            return this;
        }

        @Override
        public boolean onStarkAdError(AdError2 error) {
            return false;
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return true;
        }

        @Override
        public void onStarkAdDestroy() {
        }
    }
}

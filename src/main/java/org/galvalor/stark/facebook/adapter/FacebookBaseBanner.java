package org.galvalor.stark.facebook.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import defPackage.AdType;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.galvalor.stark.core.AdEventListener;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.ErrorInfo;
import org.galvalor.stark.core.RequestParameter;
import org.galvalor.stark.core.natives.NativeAdEventListener;
import org.galvalor.stark.core.natives.NativeAdHolder;
import org.galvalor.stark.core.natives.NativeAdLoader;
import org.galvalor.stark.core.natives.NativeRequestParameter;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import com.garrilia.story.android.StringDecoder;

/*
 Facebook Banner adapter base
 */
public abstract class FacebookBaseBanner extends BaseCustomNetWork {
    public static final String TAG = com.garrilia.story.text.StringDecoder.decode("");

    private FacebookBannerLoader loader;

    @Override
    public void loadAd(Context context, RequestParameter serverExtras, AdEventListener customEventListener) throws JSONException {
        loadBanner(context, (NativeRequestParameter) serverExtras, (NativeAdEventListener) customEventListener);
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
            Class clazz = Class.forName(com.garrilia.story.text.StringDecoder.decode(""));
            return clazz != null;
        } catch (Exception ignore) {

        }
        return false;
    }

    protected abstract AdSize getAdSize();

    protected abstract AdType getAdType();


    public void loadBanner(Context context, NativeRequestParameter serverExtras, NativeAdEventListener customEventListener) throws JSONException {
        if (loader == null) {
            loader = new FacebookBannerLoader(context, serverExtras, customEventListener, getAdType(), getAdSize());
        }
        loader.load();
    }


    static class FacebookBannerViewHolder extends NativeAdHolder<AdView> {
        public static final String TAG = com.garrilia.story.text.StringDecoder.decode("");
        private ViewGroup adChoiceContainer;
        private AdView adView;

        public FacebookBannerViewHolder(Context context, NativeAdLoader<AdView> loader, AdView adView) {
            super(context, loader, adView);
            this.adView = adView;
        }

        @Override
        protected void attachAdView(NativeStaticViewHolder adapterViewBinder, List<? extends View> clickViewList) {
            try {
                if (adapterViewBinder.getAdChoiceViewGroup() != null && (adapterViewBinder.getAdChoiceViewGroup() instanceof FrameLayout)) {
                    adChoiceContainer = adapterViewBinder.getAdChoiceViewGroup();
                    adChoiceContainer.removeAllViews();

                    if (adView != null) {
                        //detach
                        ViewGroup adViewTemp;
                        adViewTemp = (ViewGroup) adView.getParent();
                        if (adViewTemp != null) {
                            adViewTemp.removeAllViews();
                        }
                        if (Build.VERSION.SDK_INT >= 21) {
                            adChoiceContainer.setElevation(1000f);
                            adView.setElevation(1001f);
                        }
                        adChoiceContainer.addView(adView);
                    }
                }
            } catch (Exception ignore) {
            }
        }

        @Override
        protected void destroyView() {
            if (adView != null) {
                adView.destroy();
            }
        }

        @Override
        public void trackView(AdView view) {
            NativeAdHolder.Tracker.INSTANCE.with(this).setImpressionTracking(true).setClickTracking(false).start();
        }
    }


    static class FacebookBannerLoader extends NativeAdLoader<AdView> {
        public static final String TAG = com.garrilia.story.text.StringDecoder.decode("");
        private long lastImpressionTime;

        private AdView adView;
        private FacebookBannerViewHolder holder;
        private Context context;
        private AdSize adSize;
        private AdType adType;    //unused

        public FacebookBannerLoader(Context context, NativeRequestParameter requestParam, NativeAdEventListener listener, AdType adType, AdSize adSize) {
            super(context, requestParam, listener);
            this.context = context;
            this.adType = adType;
            this.adSize = adSize;
        }


        @Override
        public void requestAd() {
            if (!org.galvalor.stark.facebook.init.FacebookInitializer.initialized) {
                String placeId = getRequestParameter().placementId;
                ErrorInfo errorInfo = new ErrorInfo(AdErrorCode.SDK_NOT_INITIALIZED.code, AdErrorCode.SDK_NOT_INITIALIZED.message,
                        String.format(Locale.ENGLISH, com.garrilia.story.text.StringDecoder.decode(""), placeId, AdErrorCode.SDK_NOT_INITIALIZED.code),
                        String.format(com.garrilia.story.text.StringDecoder.decode(""), placeId, AdErrorCode.SDK_NOT_INITIALIZED.message));
                notifyFailed(errorInfo);
                return;
            }
            adView = new AdView(context, getAdUnitId(), adSize);
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    AdErrorCode error = AdErrorCode.UNSPECIFIED;

                    switch (adError.getErrorCode()) {
                        case 2000: {
                            error = AdErrorCode.SERVER_ERROR;
                        }
                        break;
                        case 2001: {
                            error = AdErrorCode.INTERNAL_ERROR;
                        }
                        break;
                        case 1001:
                            error = AdErrorCode.NO_FILL;
                            break;
                        case 1002:
                            error = AdErrorCode.LOAD_TOO_FREQUENTLY;
                            break;
                        case 1000:
                            error = AdErrorCode.NETWORK_ERROR;
                    }
                    String placeId = getRequestParameter().placementId;
                    ErrorInfo errorInfo = new ErrorInfo(error.code, error.message,
                            String.format(Locale.ENGLISH, com.garrilia.story.text.StringDecoder.decode(""), placeId, adError.getErrorCode()),
                            String.format(com.garrilia.story.text.StringDecoder.decode(""), placeId, adError.getErrorMessage()));
                    notifyFailed(errorInfo);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (adView != null) {
                        notifySuccess(adView);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (holder != null) {
                        holder.notifyAdClicked();
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    lastImpressionTime = System.currentTimeMillis();
                    if (holder != null) {
                        holder.notifyAdImpressed();
                    }
                }
            });
            adView.loadAd();
        }

        @Override
        public NativeAdHolder<AdView> createHolder(AdView nativeAd) {
            holder = new FacebookBannerViewHolder(context, this, nativeAd);
            return holder;
        }

        @Override
        public void onDestroy() {
            if (holder != null) {
                holder.destroyView();
            }
        }

        @Override
        public boolean shouldRetry(ErrorInfo errorInfo) {
            return false;
        }
    }
}

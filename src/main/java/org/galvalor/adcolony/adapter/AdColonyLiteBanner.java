package org.galvalor.adcolony.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyZone;
import com.garrilia.story.android.StringDecoder;

import common.ActivityResolver;
import common.ConsentStatus;

import java.util.List;

import org.json.JSONException;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.AppContextProvider;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.natives.BaseNativeAd;
import org.galvalor.stark.core.natives.BaseNativeLoader;
import org.galvalor.stark.core.natives.NativeLoadListener;
import org.galvalor.stark.core.natives.NativeRequest;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.impression.ImpressionCallback;
import org.galvalor.stark.core.natives.impression.ImpressionTracker;
import org.galvalor.stark.support.ConfigReader;

public class AdColonyLiteBanner extends BaseCustomNetWork {
    private static final String tag = StringDecoder.decode("");

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void loadAd(Context context, AdConfig2 adConfig, AdLoadCallback loadCallback) throws JSONException {
        requestBanner(context, (NativeRequest) adConfig, (NativeLoadListener) loadCallback);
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
    }

    @Override
    public boolean isSupport() {
        try {
            Class clz = Class.forName(StringDecoder.decode(""));
            return clz != null;
        } catch (Throwable e) {
        }
        return false;
    }

    public void requestBanner(Context context, NativeRequest adRequest, NativeLoadListener loadListener) throws JSONException {
        BannerLoader loader = new BannerLoader(AppContextProvider.getContext(), adRequest, loadListener);
        loader.load();
    }

    static class BannerLoader extends BaseNativeLoader<AdColonyAdView> {
        private static final String sourceKey = StringDecoder.decode("");
        private String appId;
        private NativeBannerView nativeView;

        public BannerLoader(Context context, NativeRequest o, NativeLoadListener u) {
            super(context, o, u);
        }

        @Override
        public void startLoad() {
            if (TextUtils.isEmpty(appId)) {
                try {
                    appId = ConfigReader.read(getContext(), BannerLoader.sourceKey);
                } catch (Exception e) {
                }
            }

            ActivityResolver resolver = ActivityResolver.get(getContext());
            Activity activity = resolver.getActivity();
            if (null == activity) {
                onLoadFail(AdError2.of(AdErrorCode.ACTIVITY_EMPTY));
                return;
            }

            String eu = StringDecoder.decode("");
            boolean gdprRequired = false;
            if (ConsentStatus.isGdprRequired()) {
                eu = StringDecoder.decode("");
                gdprRequired = true;
            }
            AdColony.configure(activity, new AdColonyAppOptions()
                            .setGDPRConsentString(eu)
                            .setGDPRRequired(gdprRequired),
                    appId, getPlacementId());

            AdColony.requestAdView(getPlacementId(), new AdColonyAdViewListener() {
                @Override
                public void onRequestFilled(AdColonyAdView adColonyAdView) {
                    onLoadSuccess(adColonyAdView);
                }

                @Override
                public void onRequestNotFilled(AdColonyZone zone) {
                    onLoadFail(AdError2.of(AdErrorCode.NETWORK_NO_FILL));
                }

                @Override
                public void onOpened(AdColonyAdView ad) {
                }

                @Override
                public void onClosed(AdColonyAdView ad) {
                }

                @Override
                public void onLeftApplication(AdColonyAdView ad) {
                }

                @Override
                public void onClicked(AdColonyAdView ad) {
                }
            }, AdColonyAdSize.BANNER, new AdColonyAdOptions());
        }

        @Override
        public BaseNativeAd<AdColonyAdView> bindView(AdColonyAdView view) {
            nativeView = new NativeBannerView(AppContextProvider.getContext(), BannerLoader.this, view);
            return nativeView;
        }

        @Override
        public void release() {

        }

        @Override
        public boolean onFailure(AdError2 error) {
            return false;
        }
    }

    static class NativeBannerView extends BaseNativeAd<AdColonyAdView> implements ImpressionCallback {
        private ImpressionTracker nativeBinder;
        private AdColonyAdView adView;
        private ViewGroup adChoiceGroup;

        public NativeBannerView(Context context, BaseNativeLoader<AdColonyAdView> sub, AdColonyAdView adObject) {
            super(context, sub, adObject);
            adView = adObject;
        }

        @Override
        protected void clearCache() {
        }

        @Override
        protected void attachAdChoice(final NativeStaticViewHolder viewHolder, List<? extends View> clickableViews) {
            try {
                if (viewHolder.getAdChoiceViewGroup() == null
                        || !(viewHolder.getAdChoiceViewGroup() instanceof FrameLayout)) {
                    return;
                }
                adChoiceGroup = viewHolder.getAdChoiceViewGroup();
                adChoiceGroup.removeAllViews();
                if (adChoiceGroup.getChildCount() != 0) {
                    return;
                }
                if (adView == null) {
                    return;
                }
                // The banner view can only have one parent, so detach it first.
                ViewGroup adcBannerParent = (ViewGroup) adView.getParent();
                if (adcBannerParent != null) {
                    adcBannerParent.removeAllViews();
                }
                adChoiceGroup.addView(adView);
            } catch (Exception e) {
            }
        }

        @Override
        public void bindViews(NativeStaticViewHolder viewHolder, List<? extends View> clickableViews) {
            if (viewHolder.getMainView() == null) {
                return;
            }
            if (nativeBinder == null) {
                nativeBinder = new ImpressionTracker(viewHolder.getMainView());
            }
            if (viewHolder.getAdChoiceViewGroup() != null) {
                nativeBinder.track(viewHolder.getAdChoiceViewGroup(), this);
            }
        }

        @Override
        public void detachViews(View rootView) {
            super.detachViews(rootView);
            if (rootView != null && rootView instanceof ViewGroup) {
                ((ViewGroup) rootView).removeAllViews();
            } else if (adChoiceGroup != null) {
                adChoiceGroup.removeAllViews();
            }
        }

        @Override
        public void onViewClicked(View v) {
            notifyAdClicked();
        }

        @Override
        public void onAdViewReady(AdColonyAdView view) {
            BaseNativeAd.Updater.INSTANCE.of(this).setContentReady(true).setMediaReady(false).apply();
        }

        @Override
        public int getImpressionCount() {
            return 0;
        }

        @Override
        public int getClickCount() {
            return 0;
        }

        @Override
        public boolean isVideo() {
            return false;
        }

        @Override
        public void onPaused() {

        }

        @Override
        protected boolean isRecycled() {
            return false;
        }
    }
}

package org.galvalor.stark.applovin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.api.AdError;
import com.applovin.api.AdEventHandler;
import com.applovin.api.AppLovinHelper;
import com.applovin.api.entity.AppLovinAd;
import com.garrilia.story.android.StringDecoder;

import defPackage.AdStyle;
import defPackage.ImageLoader;

import java.util.List;

import org.json.JSONException;
import org.galvalor.stark.applovin.activity.ApplovinAdActivity;
import org.galvalor.stark.applovin.error.ApplovinErrorConverter;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.AdLoadListener;
import org.galvalor.stark.core.BaseAdParameter;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.activity.AdActivityRegistry;
import org.galvalor.stark.core.natives.BaseNativeAdLoader;
import org.galvalor.stark.core.natives.BaseStaticNativeAd;
import org.galvalor.stark.core.natives.NativeAdLoadListener;
import org.galvalor.stark.core.natives.NativeAdParameter;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.impression.ImpressionTracker;
import org.galvalor.stark.core.natives.impression.NativeAdCallback;

public class ApplovinNative extends BaseCustomNetWork {
    protected static final String adTag = StringDecoder.decode("");

    @Override
    public void destroy() {

    }

    @Override
    public void init(Context context) {
        super.init(context);
        AdActivityRegistry.activities.put(StringDecoder.decode(""), ApplovinAdActivity.class);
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
            Class c = Class.forName(StringDecoder.decode(""));
            if (c != null) {
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }

    @Override
    public void loadAd(Context context, BaseAdParameter adParameter, AdLoadListener adListener) throws JSONException {
        loadNative(context, (NativeAdParameter) adParameter, (NativeAdLoadListener) adListener);
    }

    public void loadNative(Context context, NativeAdParameter loadParams, NativeAdLoadListener loadListener) throws JSONException {
        AppLovinNativeLoader appLovinNativeLoader = new AppLovinNativeLoader(context, loadParams, loadListener);
        appLovinNativeLoader.load();
    }

    static class AppLovinNativeAd extends BaseStaticNativeAd implements NativeAdCallback {

        private ImpressionTracker impressionTracker;
        private AppLovinAd appLovinAd;

        public AppLovinNativeAd(
                Context context,
                BaseNativeAdLoader<AppLovinAd> loader,
                AppLovinAd appLovinAd) {
            super(context, loader, appLovinAd);
            this.appLovinAd = appLovinAd;
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return false;
        }

        @Override
        protected void onPrepare(NativeStaticViewHolder nativeStaticViewHolder, List clickableViews) {
            if (getNativeClickHandler() != null) {
                getNativeClickHandler().bindClick(nativeStaticViewHolder.getMainView(), this);
            }
            if (nativeStaticViewHolder.getMediaView() != null) {
                nativeStaticViewHolder.getMediaView().removeAllViews();
                ImageView imageView = new ImageView(nativeStaticViewHolder.getMediaView().getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                nativeStaticViewHolder.getMediaView().addView(imageView);
                if (getMainImageUrl() != null) {
                    ImageLoader.load(imageView, getMainImageUrl());
                }
            }
            if (nativeStaticViewHolder.getAdIconView() != null) {
                nativeStaticViewHolder.getAdIconView().loadIcon(nativeStaticViewHolder, getIconImageUrl());
            }
        }

        @Override
        public void onSupplementImpressionTracker(NativeStaticViewHolder nativeStaticViewHolder, List clickableViews) {
            if (impressionTracker == null) {
                impressionTracker = new ImpressionTracker(nativeStaticViewHolder.getMainView());
            }
            if (nativeStaticViewHolder.getMediaView() != null) {
                impressionTracker.addView(nativeStaticViewHolder.getMainView(), this);
            } else {
                impressionTracker.addView(nativeStaticViewHolder.getTitleView(), this);
            }
        }

        @Override
        public void onClear(View view) {
            if (impressionTracker != null) {
                impressionTracker.destroy();
            }
        }

        @Override
        public void setImpressionRecorded() {

        }

        @Override
        public boolean isImpressionRecorded() {
            return false;
        }

        @Override
        public int getImpressionMinTimeViewed() {
            return 0;
        }

        @Override
        public int getImpressionMinPercentageViewed() {
            return 0;
        }

        @Override
        public void recordImpression(View view) {
            notifyAdImpressed();
        }

        @Override
        protected void onDestroy() {
            if (impressionTracker != null) {
                impressionTracker.destroy();
            }
        }

        @Override
        public void setContentNative(Object nativeObject) {
            populateAd((AppLovinAd) nativeObject);
        }

        public void populateAd(AppLovinAd ad) {
            String title = ad.getCallToAction();
            String cstr = ad.getText();
            String currStr = ad.getTitle();
            String iconUrl = ad.getIconUrl();
            String bannerUrl = ad.getBannerUrl();
            BaseStaticNativeAd.Builder.INSTANCE.with(this).title(currStr).callToAction(title).text(cstr)
                    .iconImageUrl(iconUrl).mainImageUrl(bannerUrl).banner(false).nativeAd(true).apply();
        }

        @Override
        public void handleClick(View view) {
            super.handleClick(view);
            if (appLovinAd != null && !TextUtils.isEmpty(appLovinAd.getClickUrl())) {
                String clickUrl = appLovinAd.getClickUrl();
                AdEventHandler.handleClick(getContext(), clickUrl);
                notifyAdClicked();
            }
        }
    }


    static class AppLovinNativeLoader extends BaseNativeAdLoader {

        private AppLovinNativeAd nativeAd;
        private Context context;
        private AppLovinHelper helper;

        public AppLovinNativeLoader(Context context, NativeAdParameter baseParam, NativeAdLoadListener loadListener) {
            super(context, baseParam, loadListener);
            this.context = context;
            helper = new AppLovinHelper();
        }

        @Override
        public String onParseJsonParameter(String str) throws JSONException {
            return super.onParseJsonParameter(str);
        }

        @Override
        public AdStyle onStarkAdStyle() {
            return AdStyle.NATIVE;
        }

        @Override
        public BaseStaticNativeAd onStarkAdSucceed(Object ad) {
            return createAd((AppLovinAd) ad);
        }

        public BaseStaticNativeAd<AppLovinAd> createAd(AppLovinAd ad) {
            nativeAd = new AppLovinNativeAd(context, this, ad);
            return nativeAd;
        }

        @Override
        public boolean onStarkAdError(AdError2 adError) {
            return false;
        }

        @Override
        public void onStarkAdLoad() {
            AppLovinHelper.AdCallback callback = new AppLovinHelper.AdCallback() {
                @Override
                public void onAdFailed(AdError adError) {
                    fail(ApplovinErrorConverter.convert(adError));
                }

                @Override
                public void onAdLoaded(AppLovinAd ad) {
                    if (ad != null) {
                        succeed(ad);
                    } else {
                        fail(AdError2.fromCode(AdErrorCode.NO_FILL));
                    }
                }
            };
            helper.loadAd(context, getPlacementId(), callback);
        }

        @Override
        public void onStarkAdDestroy() {

        }
    }

}

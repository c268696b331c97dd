package org.galvalor.stark.facebook.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.garrilia.story.android.StringDecoder;

import java.util.List;

import org.json.JSONException;
import org.galvalor.stark.core.AdConfig;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.LoadError;
import org.galvalor.stark.core.natives.BaseNativeAd;
import org.galvalor.stark.core.natives.NativeAdLoader;
import org.galvalor.stark.core.natives.NativeAdRequest;
import org.galvalor.stark.core.natives.NativeLoadListener;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.parser.ParserRegistry;
import org.galvalor.stark.facebook.error.ErrorConverter;
import org.galvalor.stark.facebook.parser.FacebookParser;

public class FacebookNativeBanner extends BaseCustomNetWork {

    private static final String tag = StringDecoder.decode("");

    private NativeBannerLoader loader;

    @Override
    public void loadAd(Context context, AdConfig adConfig, AdLoadCallback adLoadListener) throws JSONException {
        loadBanner(context, (NativeAdRequest) adConfig, (NativeLoadListener) adLoadListener);
    }

    @Override
    public void init(Context context) {

        super.init(context);
        ParserRegistry.parsers.put(StringDecoder.decode(""), FacebookParser.class);
        AudienceNetworkAds.initialize(context);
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
        boolean support = false;
        try {
            Class clazz = Class.forName(StringDecoder.decode(""));
            if (clazz != null) {
                support = true;
            }
        } catch (Throwable t) {
        }
        return support;
    }

    public void loadBanner(Context context, NativeAdRequest nativeAdRequest, NativeLoadListener adLoadListener) throws JSONException {
        loader = new NativeBannerLoader(context, nativeAdRequest, adLoadListener);
        loader.load();
    }

    static class NativeBannerLoader extends NativeAdLoader<NativeBannerAd> {

        private static final String tag = StringDecoder.decode("");

        private Context context;

        private NativeAdRequest request;
        private NativeBannerAd nativeBannerAd;
        private NativeBannerHolder viewHolder;

        public NativeBannerLoader(Context context, NativeAdRequest request, NativeLoadListener adLoadListener) {
            super(context, request, adLoadListener);
            this.request = request;
            this.context = context;
        }

        @Override
        public void createAd() {
            super.createAd();
            nativeBannerAd = new NativeBannerAd(context, request.getPlacementId());
        }

        @Override
        public void loadAdFromNetwork() {
            NativeAdListener listener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    NativeBannerLoader.this.notifyFailure(ErrorConverter.convert(adError));
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (ad == null) {
                        NativeBannerLoader.this.notifyFailure(LoadError.from(AdErrorCode.NO_FILL));
                        return;
                    }
                    NativeBannerLoader.this.notifySuccess(nativeBannerAd);

                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (viewHolder != null) {
                        viewHolder.recordClick();
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    if (viewHolder != null) {
                        viewHolder.recordImpression();
                    }
                }
            };
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
        }

        @Override
        public void onFinish() {

        }

        @Override
        public BaseNativeAd<NativeBannerAd> createViewHolder(NativeBannerAd customNative) {
            viewHolder = new NativeBannerHolder(context, this, customNative);
            return viewHolder;
        }

        @Override
        public boolean shouldRetry(LoadError error) {
            return false;
        }
    }

    static class NativeBannerHolder extends BaseNativeAd<NativeBannerAd> {

        private static final String tag = StringDecoder.decode("");

        private MediaView mediaView;
        private NativeBannerAd nativeBannerAd;
        private Handler handler = new Handler(Looper.getMainLooper());
        private Context context;

        public NativeBannerHolder(Context context, NativeAdLoader<NativeBannerAd> nativeBannerAdNativeBannerLoader, NativeBannerAd customNative) {
            super(context, nativeBannerAdNativeBannerLoader, customNative);
            this.nativeBannerAd = customNative;
            this.context = context;

        }

        @Override
        protected void registerViews(NativeStaticViewHolder nativeStaticViewHolder, List<? extends View> viewsToOverlay) {

            try {
                final View mainView = nativeStaticViewHolder.getMainView();
                if (mainView == null || !(mainView instanceof ViewGroup)) {
                    return;
                }
                ViewGroup parent = (ViewGroup) mainView;


                final View realView = parent.getChildAt(0);

                // Wrap the ad content in a NativeAdLayout
                NativeAdLayout facebookLayoutContainer = new NativeAdLayout(getContext());
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                facebookLayoutContainer.setLayoutParams(params);

                parent.removeView(realView);
                realView.setTag(StringDecoder.decode(""));
                facebookLayoutContainer.setTag(StringDecoder.decode(""));

                facebookLayoutContainer.addView(realView);

                parent.addView(facebookLayoutContainer);

                if (nativeStaticViewHolder.getAdChoiceViewGroup() != null && nativeStaticViewHolder.getAdChoiceViewGroup() instanceof ViewGroup) {
                    nativeStaticViewHolder.getAdChoiceViewGroup().removeAllViews();
                    AdOptionsView optionsView = new AdOptionsView(context, nativeBannerAd, facebookLayoutContainer);
                    addAdChoiceView(nativeStaticViewHolder, optionsView);
                }
                if (nativeStaticViewHolder.getAdIconView() != null) {
                    mediaView = new MediaView(context);
                    nativeStaticViewHolder.getAdIconView().bindMediaView(mediaView, nativeStaticViewHolder, null);
                }
                if (viewsToOverlay == null) {
                    List<View> clickableViews = nativeStaticViewHolder.getViews();
                    nativeBannerAd.registerViewForInteraction(nativeStaticViewHolder.getMainView(), mediaView, clickableViews);
                } else if (viewsToOverlay.isEmpty()) {
                    nativeBannerAd.registerViewForInteraction(nativeStaticViewHolder.getMainView(), mediaView);
                } else {
                    nativeBannerAd.registerViewForInteraction(nativeStaticViewHolder.getMainView(), mediaView, (List) viewsToOverlay);
                }
            } catch (Exception e) {
            }
        }

        private void addAdChoiceView(NativeStaticViewHolder nativeStaticViewHolder, View adChoiceIconView) {

            if (adChoiceIconView != null) {
                if (nativeStaticViewHolder.getAdChoiceViewGroup() != null) {
                    ViewGroup adchoiceGroup = nativeStaticViewHolder.getAdChoiceViewGroup();
                    adchoiceGroup.removeAllViews();
                    adchoiceGroup.addView(adChoiceIconView);

                    if (adchoiceGroup instanceof FrameLayout) {
                        FrameLayout.LayoutParams layoutParams =
                            (FrameLayout.LayoutParams) adChoiceIconView.getLayoutParams();
                        layoutParams.gravity = Gravity.END;
                        nativeStaticViewHolder.getAdChoiceViewGroup().requestLayout();
                    }
                }
            }
        }

        @Override
        protected void destroyAd() {
            if (nativeBannerAd != null) {
                nativeBannerAd.destroy();
            }
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        protected boolean supportsCustomLayout() {
            return true;
        }


        @Override
        public void bindAdData(NativeBannerAd nativeBannerAd) {

            BaseNativeAd.Builder.Companion.newBuilder(this).setCallToAction(nativeBannerAd.getAdCallToAction())
                .setText(nativeBannerAd.getAdBodyText())
                .setTitle(nativeBannerAd.getAdHeadline())
                .setHasMedia(false).setBanner(true).build();
        }
    }
}

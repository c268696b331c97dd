package org.brilaria.saturn.stark.mediation.admob.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selnovel.mobileads.AthenaSDK;
import com.selnovel.mobileads.api.adformat.EAdFormat;
import com.selnovel.mobileads.api.event.IAdEventListener;
import com.selnovel.mobileads.model.ad.AthenaBaseAd;
import com.selnovel.mobileads.model.loader.BannerLoader;
import com.selnovel.mobileads.model.loader.InterstitialLoader;
import com.selnovel.mobileads.model.loader.NativeAdLoader;
import com.selnovel.mobileads.model.statistics.impl.AdEventImpl;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.garrilia.story.android.StringResolver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import java.util.HashMap;

import org.json.JSONObject;

public final class AthenaCustomAdAdapter {

    public static final String PLACEMENT_ID = StringResolver.decode("");
    public static final String AD_TYPE = StringResolver.decode("");
    public static final String SMALL_TYPE = StringResolver.decode("");
    public static final String NORMAL_TYPE = StringResolver.decode("");
    public static final Companion Companion = new Companion();

    private BannerLoader mBannerLoader;
    private InterstitialLoader mInterstitialLoader;
    private NativeAdLoader mNativeLoader;

    private final IAdEventListener<AthenaBaseAd> mAdEventListener = new AdEventImpl<>();

    public void onDestroy() {
        if (mInterstitialLoader != null) {
            mInterstitialLoader.destroyAd();
        }

        if (mBannerLoader != null) {
            mBannerLoader.destroyAd();
        }

        if (mNativeLoader != null) {
            mNativeLoader.destroyAd();
        }
    }

    public void requestNativeAd(Context context, CustomEventNativeListener listener, String customEventNativeServerParameter,
                                NativeMediationAdRequest adRequest, Bundle customEventExtras) {
        Intrinsics.checkNotNullParameter(context, StringResolver.decode(""));
        Intrinsics.checkNotNullParameter(listener, StringResolver.decode(""));
        Intrinsics.checkNotNullParameter(adRequest, StringResolver.decode(""));

        if (customEventNativeServerParameter != null) {
            mNativeLoader = ((NativeAdLoader) AthenaSDK.loadNativeAdLoader())
                    .setNativeEventAdapterListener(new NativeEventListener(listener, mAdEventListener))
                    .loadAd(customEventNativeServerParameter);

            mAdEventListener.onAdMediationRequest(StringResolver.decode(""), customEventNativeServerParameter, (AthenaBaseAd) mNativeLoader.getNativeAd());
        }
    }

    public void requestBannerAd(Context context, CustomEventBannerListener listener, String customEventBannerServerParameter,
                                AdSize adSize, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        Intrinsics.checkNotNullParameter(context, StringResolver.decode(""));
        Intrinsics.checkNotNullParameter(listener, StringResolver.decode(""));
        Intrinsics.checkNotNullParameter(adSize, StringResolver.decode(""));
        Intrinsics.checkNotNullParameter(mediationAdRequest, StringResolver.decode(""));

        if (customEventBannerServerParameter != null) {
            HashMap<String, String> mapParams = parseJson(customEventBannerServerParameter);

            String placementId = mapParams.get(PLACEMENT_ID);
            if (placementId == null) {
                placementId = "";
            }

            String adType = mapParams.get(AD_TYPE);
            if (adType == null) {
                adType = NORMAL_TYPE;
            }

            int width = adSize.getWidthInPixels(context);
            int height = adSize.getHeightInPixels(context);
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            Intrinsics.checkNotNullExpressionValue(displayMetrics, StringResolver.decode(""));
            width = MathKt.roundToInt((float) width / displayMetrics.density);
            height = MathKt.roundToInt((float) height / displayMetrics.density);
            FrameLayout dummyContainerView = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            params.width = width;
            params.height = height;
            dummyContainerView.setLayoutParams(params);

            EAdFormat format;
            if (Intrinsics.areEqual((Object) adType, (Object) SMALL_TYPE)) {
                format = EAdFormat.Small_Banner;
            } else if (Intrinsics.areEqual((Object) adType, (Object) NORMAL_TYPE)) {
                format = EAdFormat.Normal_Banner;
            } else {
                format = EAdFormat.Normal_Banner;
            }

            mBannerLoader = ((BannerLoader) AthenaSDK.loadBannerAdLoader())
                    .setBannerAdapterEventListener(new BannerEventListener(listener, mAdEventListener))
                    .setFormatType(format)
                    .setContainerView(dummyContainerView)
                    .loadAd(placementId);

            mAdEventListener.onAdMediationRequest(StringResolver.decode(""), customEventBannerServerParameter, (AthenaBaseAd) mBannerLoader.getBannerAd());
        }
    }

    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String customEventInterstitialServerParameter,
                                      MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        Intrinsics.checkNotNullParameter(context, StringResolver.decode(""));
        Intrinsics.checkNotNullParameter(listener, StringResolver.decode(""));
        Intrinsics.checkNotNullParameter(mediationAdRequest, StringResolver.decode(""));

        if (customEventInterstitialServerParameter != null) {
            mInterstitialLoader = ((InterstitialLoader) AthenaSDK.loadInterstitialAdLoader())
                    .setInterstitialAdapterEventListener(new InterstitialEventListener(listener, mAdEventListener))
                    .loadAd(customEventInterstitialServerParameter);

            mAdEventListener.onAdMediationRequest(StringResolver.decode(""), customEventInterstitialServerParameter, (AthenaBaseAd) mInterstitialLoader.getInterstitialAd());
        }
    }

    public void showInterstitial() {
        if (mInterstitialLoader != null) {
            mInterstitialLoader.showAd();
        }
    }

    private HashMap<String, String> parseJson(String customEventServerParameter) {
        try {
            HashMap<String, String> objects = new HashMap<>();

            JSONObject jsonObject = new JSONObject(customEventServerParameter);
            String placementId = jsonObject.optString(PLACEMENT_ID);
            objects.put(PLACEMENT_ID, placementId);

            String adType = jsonObject.optString(AD_TYPE);
            objects.put(AD_TYPE, adType);

            return objects;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

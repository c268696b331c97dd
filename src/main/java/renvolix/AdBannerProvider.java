package renvolix;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.LifecycleOwner;

import com.garrilia.story.ads_bus.AdCallback;
import com.garrilia.story.ads_bus.factory.BaseAdProvider;
import com.garrilia.story.ads_bus.weight.AdView2;
import com.garrilia.story.ads_bus.weight.BannerAdView;
import com.garrilia.story.ads_bus.weight.CallbackAdView;
import com.garrilia.story.ads_bus.weight.NativeAdView2;
import com.garrilia.story.ads_bus.weight.NativeAdView3;
import com.garrilia.story.ads_bus.weight.NativeShotAdView;
import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class AdBannerProvider extends BaseAdProvider {

    public final static class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AdBannerProvider getInstance() {
            return AdBannerProvider.getLazyInstance().getValue();
        }
    }

    private static void onAdClose(AdCallback adCallback) {
        if (adCallback != null) {
            AdCallback.companion.close$default(adCallback, false, 1, null);
        }
    }

    private AdBannerProvider() {
    }

    public AdBannerProvider(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public int getType() {
        return 1;
    }

    public AdView2 createAdView(String str, Context context) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2);
        if (context == null) {
            context = (Context) AppContext2.get();
        }
        switch (getAdType(str)) {
            case 1:
                Intrinsics.checkNotNull(context, StringDecoder.decode(""));
                NativeShotAdView nativeShotAdView = new NativeShotAdView(context);
                nativeShotAdView.setLayoutParams(layoutParams);
                return nativeShotAdView;
            case 2:
                Intrinsics.checkNotNull(context, StringDecoder.decode(""));
                NativeAdView3 nativeAdView3 = new NativeAdView3(context, null, 0, 6, null);
                nativeAdView3.setLayoutParams(layoutParams);
                return nativeAdView3;
            case 3:
                BannerAdView bannerAdView = new BannerAdView(context, null, 0, 6, null);
                bannerAdView.setLayoutParams(layoutParams);
                return bannerAdView;
            case 4:
                Intrinsics.checkNotNull(context, StringDecoder.decode(""));
                NativeAdView2 nativeAdView22 = new NativeAdView2(context, null, 0, 6, null);
                nativeAdView22.setLayoutParams(layoutParams2);
                return nativeAdView22;
            case 5:
                CallbackAdView callbackAdView = new CallbackAdView(context, null, 0, 6, null);
                callbackAdView.setLayoutParams(layoutParams);
                return callbackAdView;
            default:
                Intrinsics.checkNotNull(context, StringDecoder.decode(""));
                NativeShotAdView nativeShotAdView2 = new NativeShotAdView(context);
                nativeShotAdView2.setLayoutParams(layoutParams);
                return nativeShotAdView2;
        }
    }

    @Override
    public void bindView(String str, FrameLayout frameLayout, AdCallback adCallback, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(frameLayout, StringDecoder.decode(""));
        if (AdPolicy.INSTANCE.canShow(str, getType(), StringDecoder.decode(""))) {
            if (InterstitialLoader.getInstance().isLoaded(str)) {
                AdView2 adView;
                if (frameLayout.getChildCount() > 0) {
                    ViewGroup group = frameLayout;
                    // Reuse an existing ad view, otherwise replace whatever is in the container
                    if (!(ViewGroupKt.get(group, 0) instanceof AdView2)) {
                        frameLayout.removeAllViews();
                        adView = createAdView(str, AppContext2.getContext());
                        frameLayout.addView((View) adView);
                    } else {
                        adView = (AdView2) ViewGroupKt.get(group, 0);
                    }
                } else {
                    adView = createAdView(str, AppContext2.getContext());
                    frameLayout.addView((View) adView);
                }
                adView.setUnitId(str);
                if (adView instanceof CallbackAdView) {
                    ((CallbackAdView) adView).setCallback(adCallback);
                } else {
                    adView.setOnAdCloseCallback(() -> onAdClose(adCallback));
                }
                adView.setLifecycleOwner(lifecycleOwner);
                adView.load(0);
                if (adCallback != null) {
                    adCallback.onLoaded();
                }
            }
        }
    }

    @Override
    public void preload(String str, LifecycleOwner lifecycleOwner, AdResultListener adResultListener) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (!isAllowed(str, StringDecoder.decode(""))) {
            if (adResultListener != null) {
                adResultListener.onCancel(str);
            }
        } else if (isCached(str, StringDecoder.decode(""))) {
            if (adResultListener != null) {
                adResultListener.onCancel(str);
            }
        } else {
            InterstitialLoader.getInstance().loadAdAsync(str, (new AdConfig.AdRequestBuilder()).setPlacement(getPlacement(str)).setValidUnitId(isValidUnitId(str)).build(), adResultListener);
        }
    }

    @Override
    public void show(Context context, String str, FrameLayout frameLayout, AdCallback adCallback, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (frameLayout == null) {
            if (adCallback != null) {
                AdCallback.companion.close$default(adCallback, null, 1, null);
            }
        } else {
            bindView(str, frameLayout, adCallback, lifecycleOwner);
        }
    }

    @Override
    public void showOrLoad(Context context, String str, FrameLayout frameLayout, AdCallback adCallback, LifecycleOwner lifecycleOwner, boolean z) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (frameLayout == null) {
            if (adCallback != null) {
                AdCallback.companion.close$default(adCallback, null, 1, null);
                return;
            }
            return;
        }
        InterstitialLoader.getInstance().loadAdAsync(str, (new AdConfig.AdRequestBuilder()).setPlacement(getPlacement(str)).setValidUnitId(isValidUnitId(str)).build(), new AdResultListener() {
            @Override
            public void onLoaded(String unitId) {
                super.onLoaded(str);
                AdBannerProvider.this.bindView(str, frameLayout, adCallback, lifecycleOwner);
            }

            @Override
            public void onCancel(String unitId) {
                super.onCancel(unitId);
                if (adCallback != null) {
                    AdCallback.companion.close$default(adCallback, null, 1, null);
                }
            }
        });
    }

    @Override
    public void display(String str, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        InterstitialLoader.getInstance().showAd(str, (new AdConfig.AdRequestBuilder()).setPlacement(getPlacement(str)).setValidUnitId(isValidUnitId(str)).build());
    }

    public boolean isValidUnitId(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (!Intrinsics.areEqual((Object) str, (Object) StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    public String getPlacement(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    public int getAdType(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Integer num = (Integer) AdPolicy.INSTANCE.getIntMap().get(str);
        return num != null ? num.intValue() : 1;
    }

    private static final Lazy<AdBannerProvider> lazyInstance = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            () -> new AdBannerProvider(null)
    );

    public static final Lazy<AdBannerProvider> getLazyInstance() {
        return lazyInstance;
    }

    public static final Companion companion = new Companion(null);
}

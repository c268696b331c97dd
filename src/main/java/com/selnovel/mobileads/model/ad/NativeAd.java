package com.selnovel.mobileads.model.ad;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.selnovel.mobileads.api.adformat.EAdFormat;
import com.selnovel.mobileads.api.adformat.IAdFormat;
import com.selnovel.mobileads.api.adformat.INativeAdFormat;
import com.selnovel.mobileads.api.adformat.NativeAdapterEventListener;
import com.selnovel.mobileads.common.eventhandler.Event;
import com.selnovel.mobileads.common.eventhandler.EventManager;
import com.selnovel.mobileads.common.lifecycler.ActivityTracker;
import com.selnovel.mobileads.common.network.entity.AdOrder;
import com.selnovel.mobileads.common.network.errorcode.AdErrorCode;
import com.selnovel.mobileads.ui.AdViewBinder;
import com.selnovel.mobileads.ui.AdViewRender;
import com.garrilia.story.android.StringResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NativeAd extends AthenaBaseAd implements INativeAdFormat {
    public AdViewRender mAdViewRender;

    public NativeAdapterEventListener mNativeAdapterEventListener;

    private final void renderAdView(final AdOrder adOrder) {
        Activity currentActivity = ActivityTracker.INSTANCE.tryGetTopActivity();
        if (currentActivity == null) {
            IAdFormat.AdLoadCallback adLoadCallback = getAdLoadCallback();
            if (adLoadCallback != null) {
                adLoadCallback.showFailure(getAdFormat(), AdErrorCode.SHOW_ERROR);
            }
            NativeAdapterEventListener nativeAdapterEventListener = mNativeAdapterEventListener;
            if (nativeAdapterEventListener != null) {
                nativeAdapterEventListener.onFailed(getAdFormat(), AdErrorCode.SHOW_ERROR);
                return;
            }
            return;
        }
        AdViewRender adViewRender = mAdViewRender;
        // Reports the click and forwards it to both listeners.
        adViewRender.renderAdView(adOrder, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                NativeAd.this.adClickTracingReporter(adOrder, null);
                NativeAd.this.getMAdEventListener().onClick(NativeAd.this);
                NativeAdapterEventListener mNativeAdapterEventListener = NativeAd.this.getMNativeAdapterEventListener();
                if (mNativeAdapterEventListener != null) {
                    mNativeAdapterEventListener.onClick();
                }
                return Unit.INSTANCE;
            }
        });
        EventManager manager = EventManager.EventHolder.INSTANCE;
        Object[] params = {getAdUnitIdKey()};
        String eventName = StringResolver.resolve("");
        manager.post(new Event(eventName, params));
    }

    @Override
    public void adLoaded(String s, AdOrder adOrder) {
        setMAdOrder(adOrder);
        IAdFormat.AdLoadCallback adLoadCallback = getAdLoadCallback();
        if (adLoadCallback != null) {
            adLoadCallback.loadSuccess(getAdFormat(), adOrder);
        }
        NativeAdapterEventListener nativeAdapterEventListener = mNativeAdapterEventListener;
        if (nativeAdapterEventListener != null) {
            nativeAdapterEventListener.onLoaded(this);
        }
    }

    @Override
    public void createAdViewBinder(ViewGroup viewGroup, AdViewBinder adViewBinder) {
        AdViewRender adViewRender = new AdViewRender();
        this.mAdViewRender = adViewRender;
        adViewRender.createAdView(viewGroup, adViewBinder);
    }

    @Override
    public void destroyAd() {
        if (getMAdOrder() != null) {
            setMAdOrder(null);
        }
        NativeAdapterEventListener nativeAdapterEventListener = mNativeAdapterEventListener;
        if (nativeAdapterEventListener != null) {
            nativeAdapterEventListener.onClose();
        }
    }

    @Override
    public EAdFormat getAdFormat() {
        return EAdFormat.NATIVE;
    }

    public final NativeAdapterEventListener getMNativeAdapterEventListener() {
        return this.mNativeAdapterEventListener;
    }

    @Override
    public boolean isAdLoaded() {
        if (getMAdOrder() != null) {
            AdOrder adOrder = getMAdOrder();
            if (!adOrder.isExpired()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadAd(String string) {
        setAdUnitIdKey(string);
        setAdPlacementId(string);
        requestAd(new Function1<AdErrorCode, Unit>() {
            @Override
            public Unit invoke(AdErrorCode adErrorCode) {
                NativeAdapterEventListener mNativeAdapterEventListener = NativeAd.this.getMNativeAdapterEventListener();
                if (mNativeAdapterEventListener != null) {
                    mNativeAdapterEventListener.onFailed(NativeAd.this.getAdFormat(), adErrorCode);
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void setMNativeAdapterEventListener(NativeAdapterEventListener nativeAdapterEventListener) {
        this.mNativeAdapterEventListener = nativeAdapterEventListener;
    }

    @Override
    public boolean showAd() {
        Activity currentActivity = ActivityTracker.INSTANCE.tryGetTopActivity();
        if (currentActivity != null) {
            if (isAdLoaded()) {
                AdOrder adOrder = getMAdOrder();
                renderAdView(adOrder);
                AdOrder adOrder2 = getMAdOrder();
                adImpressTracingReporter(adOrder2, null);
                setShowTime(SystemClock.elapsedRealtime());
                getMAdEventListener().onImpress(this);
                NativeAdapterEventListener nativeAdapterEventListener = mNativeAdapterEventListener;
                if (nativeAdapterEventListener != null) {
                    nativeAdapterEventListener.onImpress();
                }
                return true;
            }
            return false;
        }
        setShowTime(SystemClock.elapsedRealtime());
        IAdFormat.AdLoadCallback adLoadCallback = getAdLoadCallback();
        if (adLoadCallback != null) {
            adLoadCallback.showFailure(getAdFormat(), AdErrorCode.SHOW_ERROR);
        }
        NativeAdapterEventListener nativeAdapterEventListener2 = mNativeAdapterEventListener;
        if (nativeAdapterEventListener2 != null) {
            nativeAdapterEventListener2.onFailed(getAdFormat(), AdErrorCode.SHOW_ERROR);
        }
        return false;
    }
}

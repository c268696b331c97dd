package com.selnovel.mobileads;

import android.app.Application;
import android.content.Context;

import com.selnovel.mobileads.api.loader.IAdLoader;
import com.selnovel.mobileads.common.eventhandler.EventManager;
import com.selnovel.mobileads.common.lifecycler.ActivityTracker;
import com.selnovel.mobileads.config.App;
import com.selnovel.mobileads.config.AthenaConfig;
import com.selnovel.mobileads.model.data.cache.CacheEventHandler;
import com.selnovel.mobileads.model.loader.BannerLoader;
import com.selnovel.mobileads.model.loader.InterstitialLoader;
import com.selnovel.mobileads.model.loader.NativeAdLoader;
import com.garrilia.story.android.StringResolver;

import kotlin.jvm.internal.Intrinsics;

public final class AthenaSDK {

    public static final AthenaSDK INSTANCE = new AthenaSDK();

    public static AthenaConfig mAthenaConfig;

    public static final AthenaConfig getAthenaConfig() {
        if (mAthenaConfig == null) {
            // config was never set through initSDK
            Intrinsics.throwUninitializedPropertyAccessException(StringResolver.resolve(""));
            throw null;
        }
        return mAthenaConfig;
    }

    public static final void initActivityTracker(final Context context) {
        final Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            ActivityTracker.INSTANCE.setApplicationContext((Application) applicationContext);
            ActivityTracker.INSTANCE.beginTrackingIfPossible(applicationContext);
        } else {
            throw new NullPointerException(StringResolver.resolve(""));
        }
    }

    public static final void initSDK(final Context context, AthenaConfig config) {
        Intrinsics.checkNotNullParameter(context, StringResolver.resolve(""));
        Intrinsics.checkNotNullParameter(config, StringResolver.resolve(""));
        App.Companion.setUp(context);
        initActivityTracker(context);
        EventManager.EventHolder.INSTANCE.register(new CacheEventHandler());
        mAthenaConfig = config;
    }

    public static final <T extends IAdLoader<T>> T loadInterstitialAdLoader() {
        return (T) (new InterstitialLoader());
    }

    public static final <T extends IAdLoader<T>> T loadNativeAdLoader() {
        return (T) (new NativeAdLoader());
    }

    public static final <T extends IAdLoader<T>> T loadBannerAdLoader() {
        return (T) (new BannerLoader());
    }

}

package com.selnovel.mobileads.model.ad;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.selnovel.mobileads.api.adformat.EAdFormat;
import com.selnovel.mobileads.api.adformat.IAdFormat;
import com.selnovel.mobileads.api.adformat.InterstitialAdapterEventListener;
import com.selnovel.mobileads.common.external.UtilsKt;
import com.selnovel.mobileads.common.lifecycler.ActivityTracker;
import com.selnovel.mobileads.common.network.entity.AdOrder;
import com.selnovel.mobileads.common.network.errorcode.AdErrorCode;
import com.selnovel.mobileads.model.data.IntersData;
import com.selnovel.mobileads.ui.interstitial.InterstitialAdActivity;
import com.garrilia.story.android.StringResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAd extends AthenaBaseAd implements IAdFormat {
    public InterstitialAdapterEventListener mInterstitialAdapterEventListener;



    public final void setMInterstitialAdapterEventListener(InterstitialAdapterEventListener l) {
        mInterstitialAdapterEventListener = l;
    }

    public final InterstitialAdapterEventListener getMInterstitialAdapterEventListener() {
        return this.mInterstitialAdapterEventListener;
    }

    @Override
    public void adLoaded(String adUnit, AdOrder order) {
        Intrinsics.checkNotNullParameter(adUnit, StringResolver.resolve(""));
        Intrinsics.checkNotNullParameter(order, StringResolver.resolve(""));
        setMAdOrder(order);
        IntersData.Companion.put(getAdUnitIdKey(), this);
        IAdFormat.AdLoadCallback adLoadCallback = getAdLoadCallback();
        if (adLoadCallback != null) {
            adLoadCallback.loadSuccess(getAdFormat(), order);
        }
        InterstitialAdapterEventListener l = this.mInterstitialAdapterEventListener;
        if (l != null) {
            l.onLoaded(this);
        }
    }

    @Override
    public void loadAd(String adUnitId) {
        Intrinsics.checkNotNullParameter(adUnitId, StringResolver.resolve(""));
        setAdUnitIdKey(adUnitId);
        setAdPlacementId(adUnitId);
        requestAd(new Function1<AdErrorCode, kotlin.Unit>() {
            @Override
            public Unit invoke(AdErrorCode adErrorCode) {
                Intrinsics.checkNotNullParameter(adErrorCode, StringResolver.resolve(""));
                InterstitialAdapterEventListener mInterstitialAdapterEventListener = getMInterstitialAdapterEventListener();
                if (mInterstitialAdapterEventListener != null) {
                    mInterstitialAdapterEventListener.onFailed(getAdFormat(), adErrorCode);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public boolean isAdLoaded() {
        return getMAdOrder() != null && !getMAdOrder().isExpired();
    }

    @Override
    public boolean showAd() {
        final Activity topActivity = ActivityTracker.INSTANCE.tryGetTopActivity();
        if (topActivity == null) {
            setShowTime(SystemClock.elapsedRealtime());
            IAdFormat.AdLoadCallback adLoadCallback = getAdLoadCallback();
            if (adLoadCallback != null) {
                adLoadCallback.showFailure(getAdFormat(), AdErrorCode.SHOW_ERROR);
            }
            String TAG = UtilsKt.SDK_NAME;
            if (UtilsKt.DEBUG) {
                Log.d(TAG, StringResolver.resolve(""));
            }
            InterstitialAdapterEventListener l = this.mInterstitialAdapterEventListener;
            if (l != null) {
                l.onFailed(getAdFormat(), AdErrorCode.SHOW_ACTIVITY_ERROR);
            }
            return false;
        } else {
            if (isAdLoaded()) {
                boolean showSuccess = InterstitialAdActivity.Companion.startAdActivity(topActivity, getAdUnitIdKey(), getAdPlacementId(), new Function1<Boolean, kotlin.Unit>() {
                    @Override
                    public Unit invoke(Boolean showSuccess) {
                        if (showSuccess) {
                            setShowTime(SystemClock.elapsedRealtime());
                            getMAdEventListener().onImpress(InterstitialAd.this);
                            InterstitialAdapterEventListener l = getMInterstitialAdapterEventListener();
                            if (l != null) {
                                l.onImpress();
                            }
                            String TAG = UtilsKt.SDK_NAME;
                            if (UtilsKt.DEBUG) {
                                Log.d(TAG, StringResolver.resolve(""));
                            }

                        } else {
                            IAdFormat.AdLoadCallback adLoadCallback = getAdLoadCallback();
                            if (adLoadCallback != null) {
                                adLoadCallback.showFailure(getAdFormat(), AdErrorCode.SHOW_ACTIVITY_ERROR);
                            }
                            InterstitialAdapterEventListener l = getMInterstitialAdapterEventListener();
                            if (l != null) {
                                l.onFailed(getAdFormat(), AdErrorCode.SHOW_ACTIVITY_ERROR);
                            }
                            String TAG = UtilsKt.SDK_NAME;
                            if (UtilsKt.DEBUG) {
                                Log.d(TAG, StringResolver.resolve(""));
                            }

                        }
                        return Unit.INSTANCE;
                    }

                });
                return showSuccess;
            } else {
                IAdFormat.AdLoadCallback adLoadCallback = getAdLoadCallback();
                if (adLoadCallback != null) {
                    adLoadCallback.showFailure(getAdFormat(), AdErrorCode.SHOW_ERROR);
                }
                InterstitialAdapterEventListener l = getMInterstitialAdapterEventListener();
                if (l != null) {
                    l.onFailed(getAdFormat(), AdErrorCode.SHOW_ERROR);
                }
                String TAG = UtilsKt.SDK_NAME;
                if (UtilsKt.DEBUG) {
                    Log.d(TAG, StringResolver.resolve(""));
                }
                return false;
            }
        }
    }

    @Override
    public void destroyAd() {
        if (getMAdOrder() != null) {
            setMAdOrder(null);
        }
    }

    @Override
    public EAdFormat getAdFormat() {
        return EAdFormat.INTERSTITIAL;
    }


}

package com.selnovel.mobileads.model.ad;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selnovel.mobileads.api.adformat.BannerAdapterEventListener;
import com.selnovel.mobileads.api.adformat.EAdFormat;
import com.selnovel.mobileads.api.adformat.IAdFormat;
import com.selnovel.mobileads.api.adformat.IBannerAdFormat;
import com.selnovel.mobileads.common.eventhandler.Event;
import com.selnovel.mobileads.common.eventhandler.EventManager;
import com.selnovel.mobileads.common.external.UtilsKt;
import com.selnovel.mobileads.common.network.entity.AdOrder;
import com.selnovel.mobileads.common.network.entity.AthenaAdSource;
import com.selnovel.mobileads.common.network.errorcode.AdErrorCode;
import com.selnovel.mobileads.model.tracing.TracingHelper;
import com.selnovel.mobileads.ui.AdViewRenderHelper;
import com.selnovel.mobileads.utils.DisplayUtils;
import com.garrilia.story.android.StringResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BaseBannerAd extends AthenaBaseAd implements IBannerAdFormat {

    public static final Companion Companion = new Companion(null);
    public static final int NORMAL_HEIGHT_SIZE = 250;
    public static final int SMALL_HEIGHT_SIZE = 50;
    public static final int NORMAL_WIDTH_SIZE = 300;
    public static final int SMALL_WIDTH_SIZE = 320;
    public int mHeight;
    public int mWidth;
    public ViewGroup rootView;
    public BannerAdapterEventListener mBannerEventAdapterListener;
    public EAdFormat adFormatType = EAdFormat.Normal_Banner;

    @Override
    public void setBannerAdFormatType(EAdFormat adFormat) {
        Intrinsics.checkNotNullParameter(adFormat, StringResolver.resolve(""));
        adFormatType = adFormat;
    }

    public final void setMBannerEventAdapterListener(BannerAdapterEventListener bannerAdapterEventListener) {
        mBannerEventAdapterListener = bannerAdapterEventListener;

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
                BannerAdapterEventListener mBannerEventAdapterListener = getMBannerEventAdapterListener();
                if (mBannerEventAdapterListener != null) {
                    mBannerEventAdapterListener.onFailed(getAdFormat(), adErrorCode);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void destroyAd() {
        if (getMAdOrder() != null) {
            setMAdOrder(null);
        }
        BannerAdapterEventListener mBannerEventAdapterListener = this.mBannerEventAdapterListener;
        if (mBannerEventAdapterListener != null) {
            mBannerEventAdapterListener.onClose();
        }
    }

    @Override
    public boolean isAdLoaded() {
        return getMAdOrder() != null && !getMAdOrder().isExpired();
    }

    @Override
    public void adLoaded(String adUnit, final AdOrder adOrder) {
        Intrinsics.checkNotNullParameter(adUnit, StringResolver.resolve(""));
        Intrinsics.checkNotNullParameter(adOrder, StringResolver.resolve(""));
        setMAdOrder(adOrder);
        List<AthenaAdSource> athenaAdSources = adOrder.getAthenaAdSources();
        if (athenaAdSources == null || athenaAdSources.size() == 0) {
            BannerAdapterEventListener mBannerEventAdapterListener;
            IAdFormat.AdLoadCallback adLoadCallback = getAdLoadCallback();
            if (adLoadCallback != null) {
                adLoadCallback.loadFailure(getAdFormat(), AdErrorCode.UPDATE_OFFER_FAIL_EXPIRED);
            }
            mBannerEventAdapterListener = this.mBannerEventAdapterListener;
            if (mBannerEventAdapterListener != null) {
                mBannerEventAdapterListener.onFailed(getAdFormat(), AdErrorCode.UPDATE_OFFER_FAIL_EXPIRED);
                return;
            }
            return;
        }
        AthenaAdSource athenaAdSource = athenaAdSources.get(0);
        if (athenaAdSource == null) {
            return;
        }

        if (athenaAdSource.getWidth() == 0 || athenaAdSource.getHeight() == 0) {
            if (Intrinsics.areEqual(getAdFormat().name(), EAdFormat.Normal_Banner.name())) {
                setViewSize(NORMAL_WIDTH_SIZE, NORMAL_HEIGHT_SIZE);
            } else {
                setViewSize(SMALL_WIDTH_SIZE, SMALL_HEIGHT_SIZE);
            }
        } else {
            setViewSize(athenaAdSource.getWidth(), athenaAdSource.getHeight());
        }
        IAdFormat.AdLoadCallback adLoadCallback = getAdLoadCallback();
        if (adLoadCallback != null) {
            adLoadCallback.loadSuccess(getAdFormat(), adOrder);
        }
        BannerAdapterEventListener mBannerEventAdapterListener = this.mBannerEventAdapterListener;
        if (mBannerEventAdapterListener != null) {
            mBannerEventAdapterListener.onLoaded(this);
        }
    }


    @Override
    public boolean showAd() {
        if (rootView == null) {
            return false;
        }
        if (rootView == null) {
            return false;
        }
        boolean isCreated = false;
        if (isAdLoaded()) {
            final ViewGroup rootView = getRootView();
            Intrinsics.checkNotNull(rootView);
            AdOrder mAdOrder = getMAdOrder();
            Intrinsics.checkNotNull(mAdOrder);
            isCreated = createView(rootView, mAdOrder);
        }
        if (isCreated) {
            setShowTime(SystemClock.elapsedRealtime());
            getMAdEventListener().onImpress(this);
            BannerAdapterEventListener mBannerEventAdapterListener = getMBannerEventAdapterListener();
            if (mBannerEventAdapterListener != null) {
                mBannerEventAdapterListener.onImpress();
            }
            return true;
        }
        return false;
    }

    private final boolean createView(ViewGroup rootView, AdOrder adOrder) {
        final ImageView imageView = new ImageView(rootView.getContext());
        if (!(rootView instanceof FrameLayout)) {
            String TAG = StringResolver.resolve("");
            if (UtilsKt.DEBUG) {
                Log.d(TAG, StringResolver.resolve(""));
            }
            return false;
        }
        ViewGroup.LayoutParams layoutParams = ((FrameLayout) rootView).getLayoutParams();
        return AdViewRenderHelper.hasAdAdSource(adOrder, new Function1<AthenaAdSource, Unit>() {
            public Unit invoke(AthenaAdSource athenaAdSource) {
                Intrinsics.checkNotNullParameter(athenaAdSource, StringResolver.resolve(""));
                String TAG = StringResolver.resolve("");
                if (UtilsKt.DEBUG) {
                    Log.d(TAG, StringResolver.resolve("") + athenaAdSource.getAdSourceJsonStr());
                }

                String TAG1 = StringResolver.resolve("");
                if (UtilsKt.DEBUG) {
                    Log.d(TAG1, StringResolver.resolve("") + getMWidth() + StringResolver.resolve("") + getMHeight());
                }
                DisplayUtils.Companion companion = DisplayUtils.Companion;
                Context context = ((FrameLayout) rootView).getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringResolver.resolve(""));
                int dp2px = companion.dp2px(context, getMWidth());
                DisplayUtils.Companion companion1 = DisplayUtils.Companion;
                Context context1 = ((FrameLayout) rootView).getContext();
                Intrinsics.checkNotNullExpressionValue(context1, StringResolver.resolve(""));
                int dp2px2 = companion1.dp2px(context1, getMHeight());
                String TAG2 = StringResolver.resolve("");
                if (UtilsKt.DEBUG) {
                    Log.d(TAG2, StringResolver.resolve("") + dp2px + StringResolver.resolve("") + dp2px2);
                }
                ViewGroup.LayoutParams layoutParams2 = layoutParams;
                layoutParams2.width = dp2px;
                layoutParams2.height = dp2px2;
                imageView.setLayoutParams(layoutParams);
                if (Intrinsics.areEqual(getAdFormat().name(), EAdFormat.Small_Banner.name())) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                rootView.addView(imageView);
                EventManager eventManager = EventManager.EventHolder.INSTANCE;
                Object[] args = new Object[]{getAdUnitIdKey()};
                String eventName = StringResolver.resolve("");
                eventManager.post(new Event(eventName, args));
                AthenaBaseAd transmommitData = BaseBannerAd.this;
                AdOrder mAdOrder = getMAdOrder();
                Intrinsics.checkNotNull(mAdOrder);
                transmommitData.adImpressTracingReporter(mAdOrder, null);
                ViewGroup container = rootView;
                ImageView mediaView = imageView;
                String itemImageSource = athenaAdSource.getItemImageSource();
                Intrinsics.checkNotNullExpressionValue(itemImageSource, StringResolver.resolve(""));
                BaseBannerAd ad = BaseBannerAd.this;
                Function0<Unit> onClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        getMAdEventListener().onClick(ad);
                        BannerAdapterEventListener mBannerEventAdapterListener = getMBannerEventAdapterListener();
                        if (mBannerEventAdapterListener != null) {
                            mBannerEventAdapterListener.onClick();
                        }
                        TracingHelper.handleTransformAndClick(adOrder, null);
                        return Unit.INSTANCE;
                    }
                };
                AdViewRenderHelper.addMainViewAndClick(container, mediaView, itemImageSource, onClick);
                return Unit.INSTANCE;
            }
        });
    }

    public final BannerAdapterEventListener getMBannerEventAdapterListener() {
        return mBannerEventAdapterListener;
    }

    public final int getMHeight() {
        return mHeight;
    }

    public final void setMHeight(int i) {
        mHeight = i;
    }

    public final int getMWidth() {
        return mWidth;
    }

    public final void setMWidth(int i) {
        mWidth = i;
    }

    @Override
    public void setViewSize(int i, int i2) {
        mWidth = i;
        mHeight = i2;
    }

    public final ViewGroup getRootView() {
        return rootView;
    }

    public final void setRootView(ViewGroup viewGroup) {
        rootView = viewGroup;
    }

    @Override
    public void setContainerView(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, StringResolver.resolve(""));
        rootView = viewGroup;
    }

    public final EAdFormat getAdFormatType() {
        return adFormatType;
    }

    public final void setAdFormatType(EAdFormat eAdFormat) {
        Intrinsics.checkNotNullParameter(eAdFormat, StringResolver.resolve(""));
        adFormatType = eAdFormat;
    }

    @Override
    public EAdFormat getAdFormat() {
        return adFormatType;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

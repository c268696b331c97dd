package org.galvalor.stark.inmobi.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.garrilia.story.android.StringDecoder;

import defPackage.AdStyle;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.BaseEventListener;
import org.galvalor.stark.core.BaseRequestParameter;
import org.galvalor.stark.core.StarkGlobal;
import org.galvalor.stark.core.natives.BaseNativeAd;
import org.galvalor.stark.core.natives.BaseNativeLoader;
import org.galvalor.stark.core.natives.NativeEventListener;
import org.galvalor.stark.core.natives.NativeRequestParameter;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.inmobi.InMobiSdkHelper;
import org.galvalor.stark.inmobi.error.InMobiErrorMapper;

public abstract class InMobiBaseBanner extends BaseCustomNetWork {

    private static final String sourceTag = StringDecoder.decode("");

    @Override
    public void loadAd(Context context, BaseRequestParameter client, BaseEventListener listener) throws
            JSONException {
        loadBanner(context, (NativeRequestParameter) client,
                (NativeEventListener) listener);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        InMobiSdkHelper.initSdk();
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isSupport() {
        try {
            return Class.forName(StringDecoder.decode("")) != null;
        } catch (Throwable ingored) {
            //ignored
        }
        return false;
    }

    public void loadBanner(Context context, NativeRequestParameter adSenseClient,
                           NativeEventListener listener) throws JSONException {
        new BannerLoader(context, adSenseClient, getAdWidth(), getAdHeight(), getAdStyle(),
                listener).load();
    }

    protected abstract int getAdWidth();

    protected abstract int getAdHeight();

    protected abstract AdStyle getAdStyle();


    static class BannerLoader extends BaseNativeLoader<com.inmobi.ads.InMobiBanner> {

        private NativeBannerView bannerHolder;
        private Context context;
        private NativeRequestParameter loadListener;
        private int width, height;
        private AdStyle style;

        public BannerLoader(Context context, NativeRequestParameter client, int width,
                            int height, AdStyle style, NativeEventListener listener) {
            super(context, client, listener);
            this.context = context;
            loadListener = client;
            this.width = width;
            this.height = height;
            this.style = style;
        }

        private int dpToPx(int dp) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int px = Math.round(dp * (displayMetrics.density));
            return px;
        }

        @Override
        public AdStyle onStarkAdStyle() {
            return AdStyle.BANNER_300X250;
        }

        @Override
        public BaseNativeAd<com.inmobi.ads.InMobiBanner> onStarkAdSucceed(Object inmobiBanner) {
            bannerHolder = new NativeBannerView(context,
                    this, (com.inmobi.ads.InMobiBanner) inmobiBanner);
            return bannerHolder;
        }

        @Override
        public void onStarkAdLoad() {
            long adUnitId = Long.valueOf(getPlacementId());
            com.inmobi.ads.InMobiBanner banner = new com.inmobi.ads.InMobiBanner(StarkGlobal.getContext(), adUnitId);
            banner.setListener(new BannerAdEventListener() {
                @Override
                public void onAdLoadSucceeded(com.inmobi.ads.InMobiBanner inMobiBanner,
                                              AdMetaInfo adMetaInfo) {
                    succeed(inMobiBanner);
                }

                @Override
                public void onAdLoadFailed(com.inmobi.ads.InMobiBanner inMobiBanner,
                                           InMobiAdRequestStatus inMobiAdRequestStatus) {
                    fail(InMobiErrorMapper.toAdError(
                            inMobiAdRequestStatus.getStatusCode()));

                }

                @Override
                public void onAdClicked(com.inmobi.ads.InMobiBanner inMobiBanner, Map<Object, Object> map) {
                    if (bannerHolder != null) {
                        bannerHolder.notifyAdClicked();
                    }
                }

                @Override
                public void onAdDisplayed(com.inmobi.ads.InMobiBanner inMobiBanner) {
                    if (bannerHolder != null) {
                        bannerHolder.notifyAdImpressed();
                    }
                }
            });
            banner.setEnableAutoRefresh(true);
            banner.setBannerSize(dpToPx(width), dpToPx(height));
            banner.load();
        }

        @Override
        public void onStarkAdReady() {
            super.onStarkAdReady();
        }

        @Override
        public boolean onStarkAdError(AdError2 adError) {
            return false;
        }

        @Override
        public void onStarkAdDestroy() {
        }
    }


    static class NativeBannerView extends BaseNativeAd<com.inmobi.ads.InMobiBanner> {

        private com.inmobi.ads.InMobiBanner banner;
        private Context context;
        private ViewGroup adChoiceContainer;
        private boolean shown;

        public NativeBannerView(Context context, BaseNativeLoader<com.inmobi.ads.InMobiBanner> adCreator,
                                com.inmobi.ads.InMobiBanner ad) {
            super(context, adCreator, ad);
            this.banner = ad;
            this.context = context;
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return false;
        }

        @Override
        protected void onPrepare(NativeStaticViewHolder nativeStaticViewHolder,
                                 List list) {
            if (nativeStaticViewHolder.getAdChoiceViewGroup() != null
                    && (nativeStaticViewHolder.getAdChoiceViewGroup() instanceof FrameLayout)) {
                FrameLayout choice = (FrameLayout) nativeStaticViewHolder.getAdChoiceViewGroup();
                adChoiceContainer = nativeStaticViewHolder.getAdChoiceViewGroup();
                choice.removeAllViews();

                if (adChoiceContainer.getChildCount() == 0) {
                    try {
                        if (banner != null) {
                            ViewGroup parent = (ViewGroup) banner.getParent();
                            if (parent != null) {
                                parent.removeAllViews();
                            }
                            choice.addView(banner);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        @Override
        public void onSupplementImpressionTracker(NativeStaticViewHolder nativeStaticViewHolder,
                                                  List list) {

        }

        @Override
        protected void onDestroy() {
            shown = false;
        }

        @Override
        public void onClear(View view) {
            if (view != null && view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
            } else if (adChoiceContainer != null
                    && adChoiceContainer instanceof ViewGroup) {
                ((ViewGroup) adChoiceContainer).removeAllViews();
            }
        }

        @Override
        public void setContentNative(Object o) {
            refreshBanner((com.inmobi.ads.InMobiBanner) o);
        }

        public void refreshBanner(com.inmobi.ads.InMobiBanner banner) {
            BaseNativeAd.InfoBuilder.INSTANCE.with(this).setBanner(true).setVideo(false).apply();
            if (shown) {
                if (banner != null) {
                    ViewGroup parent = (ViewGroup) banner.getParent();
                    if (parent != null) {
                        parent.requestLayout();
                    }
                }
                return;
            }
            shown = true;
        }
    }
}

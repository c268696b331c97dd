package org.galvalor.stark.mopub.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.garrilia.story.android.StringDecoder;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.natives.BaseNativeLoader;
import org.galvalor.stark.core.natives.NativeAdConfig;
import org.galvalor.stark.core.natives.NativeAdWrapper;
import org.galvalor.stark.core.natives.NativeLoadListener;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.impression.ImpressionListener;
import org.galvalor.stark.core.natives.impression.ImpressionTracker;
import org.galvalor.stark.mopub.adapter.init.AdapterManager;
import org.galvalor.stark.mopub.error.ErrorCodeMapper;

public class MopubBanner extends BaseCustomNetWork {

    protected static final String adapterTag = StringDecoder.decode("");

    public static final String adapterName = StringDecoder.decode("");

    @Override
    public void loadAd(Context context, AdConfig2 adConfig, AdLoadCallback loadListener) throws JSONException {
        NativeAdConfig nativeAdConfig = (NativeAdConfig) adConfig;
        NativeLoadListener loadListener1 = (NativeLoadListener) loadListener;
        loadBanner(context, nativeAdConfig, loadListener1);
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
            Class log = Class.forName(StringDecoder.decode(""));
            if (log != null) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    private static class BannerLoader extends BaseNativeLoader<MoPubView> implements Observer {
        private boolean loadRequested;
        private boolean loadingBanner;
        private boolean bannerLoaded;
        private MoPubView banner;
        private BannerViewHolder bannerHolder;
        private Context appContext;

        public BannerLoader(Context context, NativeAdConfig nativeAdConfig, NativeLoadListener mLoadListener) {
            super(context, nativeAdConfig, mLoadListener);
            this.appContext = context;
            AdapterManager.getInstance().register(this);
        }

        @Override
        public void startLoad() {
            loadRequested = true;
            if (!MoPub.isSdkInitialized()) {
                AdapterManager.getInstance().initSdk(getPlacementId());
            } else if (!loadingBanner && AdapterManager.sdkReady) {
                createAndLoadBanner();
            }
        }

        public void createAndLoadBanner() {
            banner = new MoPubView(getContext());
            banner.setAutorefreshEnabled(false); // 禁用自动刷新
            banner.setAdUnitId(getPlacementId());
            banner.setBannerAdListener(new MoPubView.BannerAdListener() {
                @Override
                public void onBannerLoaded(final MoPubView banner) {
                    loadingBanner = false;
                    // a banner that was already delivered only gets its parent re-laid out
                    if (bannerLoaded) {
                        if (banner != null) {
                            ViewGroup viewGroup = (ViewGroup) banner.getParent();
                            if (viewGroup != null) {
                                viewGroup.requestLayout();
                            }
                        }
                        return;
                    }

                    bannerLoaded = true;
                    notifySuccess(banner);
                }

                @Override
                public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                    loadingBanner = false;
                    AdError2 error = ErrorCodeMapper.map(errorCode);
                    notifyFailure(error);
                }

                @Override
                public void onBannerClicked(MoPubView banner) {
                    if (bannerHolder != null) {
                        bannerHolder.notifyClick();
                    }
                }

                @Override
                public void onBannerExpanded(MoPubView banner) {
                }

                @Override
                public void onBannerCollapsed(MoPubView banner) {
                }
            });

            final float density = getContext().getResources().getDisplayMetrics().density;
            int width = (int) (300 * density + 1);
            int height = (int) (250 * density + 1);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            banner.setLayoutParams(params);

            banner.loadAd();
            loadingBanner = true;

        }

        @Override
        public NativeAdWrapper<MoPubView> createAdWrapper(MoPubView nativeAd) {
            return (bannerHolder = new BannerViewHolder(getContext(), this, nativeAd));
        }

        @Override
        public void destroyAd() {
            if (banner != null) {
                banner.destroy();
            }
        }

        @Override
        public void update(Observable observable, Object data) {
            if (loadRequested) {
                createAndLoadBanner();
            }
        }

        @Override
        public boolean shouldRetry(AdError2 adError2) {
            return false;
        }
    }

    @Override
    public void destroy() {

    }

    public void loadBanner(Context context, NativeAdConfig adConfig, NativeLoadListener mLoadListener) throws JSONException {
        new BannerLoader(context, adConfig, mLoadListener).load();
    }


    private static class BannerViewHolder extends NativeAdWrapper<MoPubView> implements ImpressionListener {

        private MoPubView bannerView;

        public BannerViewHolder(Context context, BaseNativeLoader<MoPubView> physicalAdLoader, MoPubView bannerView) {
            super(context, physicalAdLoader, bannerView);
            this.bannerView = bannerView;
        }

        private ViewGroup adChoiceContainer;

        @Override
        public void clear(View v) {
            super.clear(v);
            if (this.adChoiceRenderer != null) {
                this.adChoiceRenderer.stop();
            }
            if (v != null && v instanceof ViewGroup) {

                ((ViewGroup) v).removeAllViews();
            } else if(adChoiceContainer!=null){
                adChoiceContainer.removeAllViews();
            }
        }

        @Override
        protected void bindViewHolder(NativeStaticViewHolder viewHolder, List<? extends View> clickViews) {
            try {
                if (viewHolder.getAdChoiceViewGroup() != null && viewHolder.getAdChoiceViewGroup() instanceof FrameLayout) {
                    adChoiceContainer = viewHolder.getAdChoiceViewGroup();
                    adChoiceContainer.removeAllViews();
                    if (adChoiceContainer.getChildCount() == 0) {
                        if(bannerView!=null){
                            ViewGroup bannerParent = (ViewGroup) bannerView.getParent();
                            if(bannerParent!=null){
                                bannerParent.removeAllViews();
                            }
                            adChoiceContainer.addView(bannerView);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        private ImpressionTracker adChoiceRenderer;

        @Override
        public void prepare(NativeStaticViewHolder viewHolder, List<? extends View> clickViews) {
            if (viewHolder.getMainView() == null) {
                return;
            }
            if (adChoiceRenderer == null) {
                adChoiceRenderer = new ImpressionTracker(viewHolder.getMainView());

            }
            if (viewHolder.getAdChoiceViewGroup() != null) {
                adChoiceRenderer.track(viewHolder.getAdChoiceViewGroup(), this);
            }
        }

        @Override
        protected void onDestroy() {

        }

        @Override
        public void fillAdData(MoPubView mView) {
            NativeAdWrapper.AdDataFiller.INSTANCE.with(this).setViewAd(true).setVideoAd(false).build();
        }

        @Override
        public int getImpressionMinPercentageViewed() {
            return 0;
        }

        @Override
        public int getImpressionMinTimeViewed() {
            return 0;
        }

        @Override
        public boolean isImpressionRecorded() {
            return false;
        }

        @Override
        public void setImpressionRecorded() {

        }

        @Override
        public void recordImpression(View win) {
            notifyImpression();
        }

        @Override
        protected boolean isExpired() {
            return false;
        }
    }
}

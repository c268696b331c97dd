package org.galvalor.stark.vungle.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleNativeAd;
import com.vungle.warren.error.VungleException;

import defPackage.LoadedAdCounter;

import java.util.List;

import org.json.JSONException;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.natives.NativeAdLoader;
import org.galvalor.stark.core.natives.NativeAdRequest;
import org.galvalor.stark.core.natives.NativeAdResponse;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.StaticNativeAd;
import org.galvalor.stark.vungle.adapter.error.VungleErrorConverter;

/**
 * vungle mrec
 */

public class VungleBanner extends BaseCustomNetWork {

    private static final String LOG_TAG = com.garrilia.story.c.b_2.a("");
    private BannerLoader bannerLoader;

    @Override
    public void loadAd(Context context, AdConfig2 configuration, AdLoadCallback callback) throws JSONException {
        startLoad(context, (NativeAdRequest) configuration, (NativeAdResponse) callback);
    }

    @Override
    public void init(Context context) {
        Log.d(LOG_TAG, com.garrilia.story.c.b_2.a(""));
        if (isSupport()) {
           VungleInitHelper.getInstance().init(context);
        }
    }

    @Override
    public String getSourceTag() {
        return com.garrilia.story.c.b_2.a("");
    }

    @Override
    public String getSourceParseTag() {
        return com.garrilia.story.c.b_2.a("");
    }

    @Override
    public void destroy() {
        if (bannerLoader != null) {
            bannerLoader.destroy();
        }
    }

    @Override
    public boolean isSupport() {
        try {
            Class.forName(com.garrilia.story.c.b_2.a(""));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public void startLoad(Context context, NativeAdRequest configuration, NativeAdResponse callback) throws JSONException {
        bannerLoader = new BannerLoader(context, configuration, callback);
        bannerLoader.load();
    }

    static class BannerLoader extends NativeAdLoader<VungleNativeAd> {
        private NativeBannerHolder holder;

        public BannerLoader(Context context, NativeAdRequest configuration, NativeAdResponse callback) {
            super(context, configuration, callback);
        }

        @Override
        public void onStartLoad() {
            if (!Vungle.isInitialized()) {
                notifyLoadFail(AdError2.fromCode(AdErrorCode.NETWORK_NOT_INITIALIZED));
                return;
            }

            // only one loaded ad is kept at a time
            if (LoadedAdCounter.getInstance().getCount(com.garrilia.story.c.b_2.a("")) >= 1) {
                notifyLoadFail(AdError2.fromCode(AdErrorCode.AD_ALREADY_LOADED));
                Log.d(com.garrilia.story.c.b_2.a(""), AdErrorCode.AD_ALREADY_LOADED.toString());
                return;
            }

            Vungle.loadAd(getPlacementId(), new LoadAdCallback() {
                @Override
                public void onAdLoad(String s) {
                    AdConfig adConfig = new AdConfig();
                    adConfig.setAdSize(AdConfig.AdSize.VUNGLE_MREC);
                    VungleNativeAd vungleNativeAd = Vungle.getNativeAd(getPlacementId(), adConfig, new PlayAdCallback() {
                        @Override
                        public void onAdStart(String s) {
                            if (holder != null) {
                                holder.notifyImpression();
                            }
                            LoadedAdCounter.getInstance().remove(com.garrilia.story.c.b_2.a(""));
                        }

                        @Override
                        public void onAdEnd(String s, boolean completed, boolean isCTAClicked) {
                            destroy();
                        }

                        @Override
                        public void onError(String s, VungleException e) {

                        }
                    });
                    if (vungleNativeAd != null) {
                        notifyLoadSuccess(vungleNativeAd);
                        LoadedAdCounter.getInstance().add(com.garrilia.story.c.b_2.a(""));
                    } else {
                        notifyLoadFail(AdError2.fromCode(AdErrorCode.NETWORK_NO_FILL));
                    }
                }

                @Override
                public void onError(String s, VungleException e) {
                    String errorMsg = getRequest().unitId;
                    try {
                        AdError2 fAdError = VungleErrorConverter.convert(e);
                        notifyLoadFail(fAdError);
                    } catch (Exception ex) {
                        notifyLoadFail(AdError2.fromCode(AdErrorCode.UNSPECIFIED));
                    }
                }
            });

        }

        @Override
        public StaticNativeAd<VungleNativeAd> createStaticNativeAd(VungleNativeAd ad) {
            holder = new NativeBannerHolder(getContext(), this, ad);
            return holder;
        }

        @Override
        public void onRelease() {
        }

        @Override
        public boolean shouldRetry(AdError2 error) {
            return false;
        }
    }

    static class NativeBannerHolder extends StaticNativeAd<VungleNativeAd> {

        private VungleNativeAd nativeAd;
        private ViewGroup adContainer;
        private View adView;

        public NativeBannerHolder(Context context, NativeAdLoader<VungleNativeAd> AdLoader, VungleNativeAd nativeAd) {
            super(context, AdLoader, nativeAd);
            this.nativeAd = nativeAd;
        }

        @Override
        protected void onPrepare(NativeStaticViewHolder holder, List<? extends View> clickViews) {
            try {
                if (holder.getAdChoiceViewGroup() != null && holder.getAdChoiceViewGroup() instanceof FrameLayout) {
                    adContainer = holder.getAdChoiceViewGroup();
                    adContainer.removeAllViews();
                    if (adContainer.getChildCount() == 0) {
                        adView = nativeAd.renderNativeView();
                        if (adView != null) {
                            RelativeLayout layout = new RelativeLayout(getContext());
                            adContainer.addView(layout);
                            layout.addView(adView);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        protected void onClear() {
            if (adContainer != null) {
                adContainer.removeView(adView);
            }
            adView = null;
            if (nativeAd != null) {
                nativeAd.finishDisplayingAd();
            }
        }

        @Override
        public void bindContent(VungleNativeAd ad) {
            StaticNativeAd.ContentSetter.INSTANCE.with(this).setBanner(true).setNative(false).apply();
        }

        @Override
        protected boolean needsVisibilityCheck() {
            return false;
        }
    }
}

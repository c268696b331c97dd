package org.galvalor.stark.mintegral.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

import com.garrilia.story.android.StringDecoder;

import defPackage.AdStyle;

import java.util.List;

import org.json.JSONException;
import org.galvalor.stark.core.AdData;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.AdRequestParameters;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.executor.TaskExecutors;
import org.galvalor.stark.core.natives.NativeAdData;
import org.galvalor.stark.core.natives.NativeAdLoader;
import org.galvalor.stark.core.natives.NativeRequestParameters;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.StaticNativeAd;
import org.galvalor.stark.mintegral.MintegralSdkInitializer;
import org.galvalor.stark.mintegral.error.MintegralErrors;

public abstract class MintegralBaseBanner extends BaseCustomNetWork {

    private static final String tag = StringDecoder.decode("");

    protected abstract int getAdType();

    protected abstract int getWidth();

    protected abstract int getHeight();

    protected abstract AdStyle getAdStyle();

    @Override
    public boolean isSupport() {
        try {
            if (Class.forName(StringDecoder.decode("")) != null) {
                return true;
            }
        } catch (Throwable ignored) {}
        return false;
    }

    @Override
    public void loadAd(Context context, AdData adData, AdRequestParameters requestParameters) throws JSONException {
        NativeAdData nativeAdData = (NativeAdData) adData;
        NativeRequestParameters nativeParameters = (NativeRequestParameters) requestParameters;
        loadBannerAd(context, nativeAdData, nativeParameters);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void destroy() {}

    public void loadBannerAd(Context context, NativeAdData adData, NativeRequestParameters requestParameters) throws JSONException {
        BannerLoader loader = new BannerLoader(context, adData, getAdType(), getWidth(), getHeight(), getAdStyle(), requestParameters);
        loader.load();
    }

    static class BannerNativeAd extends StaticNativeAd {

        private ViewGroup adChoiceContainer;

        public BannerNativeAd(Context context, NativeAdLoader<MBBannerView> loader, MBBannerView ad) {
            super(context, loader, ad);
        }

        public void configureAd(MBBannerView ad) {
            StaticNativeAd.Builder.Companion.newBuilder(this).setBanner(true).setNative(false).build();
        }

        @Override
        public void setContentNative(Object ad) {
            configureAd((MBBannerView) ad);
        }

        @Override
        protected void onPrepare(NativeStaticViewHolder nativeViewHolder, List creativeViews) {
            try {
                if (nativeViewHolder.getAdChoiceViewGroup() != null
                        && nativeViewHolder.getAdChoiceViewGroup() instanceof FrameLayout) {
                    adChoiceContainer = nativeViewHolder.getAdChoiceViewGroup();
                    adChoiceContainer.removeAllViews();
                    if (adChoiceContainer.getChildCount() == 0 && getNetWorkNativeAd() != null) {
                        ViewGroup v = (ViewGroup) ((MBBannerView) getNetWorkNativeAd()).getParent();
                        if (v != null) {
                            v.removeAllViews();
                        }
                        adChoiceContainer.addView((View) getNetWorkNativeAd());
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        protected void onDestroy() {

        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return false;
        }

        @Override
        public void clear(View view) {
            super.clear(view);

            if (view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
            } else if (adChoiceContainer != null) {
                adChoiceContainer.removeAllViews();
            }
        }
    }

    static class BannerLoader extends NativeAdLoader {

        private int adType;
        private int width;
        private int height;
        private AdStyle style;

        private BannerNativeAd bannerAd;

        public BannerLoader(Context context, NativeAdData adData, int adTypeBa, int widthBa, int heightBa, AdStyle adStyle, NativeRequestParameters requestParameters) {
            super(context, adData, requestParameters);
            adType = adTypeBa;
            width = widthBa;
            height = heightBa;
            style = adStyle;
        }

        @Override
        public AdStyle onStarkAdStyle() {
            return style;
        }

        @Override
        public void onStarkAdLoad() {
            TaskExecutors.backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestBanner();
                    } catch (Exception e) {
                        fail(AdError2.fromCode(AdErrorCode.INVALID_PARAMETER));
                    }
                }
            });

        }

        @Override
        public boolean onStarkAdError(AdError2 adError) {
            return false;
        }

        @Override
        public void onStarkAdDestroy() {

        }

        @Override
        public StaticNativeAd onStarkAdSucceed(Object ad) {
            return createNativeAd((MBBannerView) ad);
        }

        private void requestBanner() {
            if (isSdkAvailable() && MintegralSdkInitializer.needsInit()) {
                MintegralSdkInitializer.init();
            }
            String placementIdStr = getPlacementId();
            if (TextUtils.isEmpty(placementIdStr)) {
                fail(AdError2.fromCode(AdErrorCode.INVALID_PARAMETER));
                return;
            }

            String appId = null;
            String appKey = null;
            try {
                String[] placementIds = placementIdStr.split(StringDecoder.decode(""));
                if (placementIds.length < 2) {
                    fail(AdError2.fromCode(AdErrorCode.INVALID_PARAMETER));
                    return;
                }
                appId = placementIds[0];
                appKey = placementIds[1];
            } catch (Exception ignored) {
            }

            final MBBannerView bannerView = new MBBannerView(getMContext());
            bannerView.init(new BannerSize(adType, width, height), appId, appKey);
            bannerView.setBannerAdListener(new BannerAdListener() {
                @Override
                public void onLoadSuccessed(MBridgeIds mBridgeIds) {
                    succeed(bannerView);
                }

                @Override
                public void onLoadFailed(MBridgeIds mBridgeIds, String s) {
                    fail(MintegralErrors.fromMessage(s));
                }

                @Override
                public void onLogImpression(MBridgeIds mBridgeIds) {
                    if (bannerAd != null) {
                        bannerAd.notifyAdImpressed();
                    }
                }

                @Override
                public void onClick(MBridgeIds mBridgeIds) {
                    if (bannerAd != null) {
                        bannerAd.notifyAdClicked();
                    }
                }

                @Override
                public void onLeaveApp(MBridgeIds mBridgeIds) {

                }

                @Override
                public void showFullScreen(MBridgeIds mBridgeIds) {

                }

                @Override
                public void closeFullScreen(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onCloseBanner(MBridgeIds mBridgeIds) {
                }
            });
            bannerView.load();
        }

        private boolean isSdkAvailable() {
            try {
                if (Class.forName(StringDecoder.decode("")) != null) {
                    return true;
                }
            } catch (Throwable ignore) {
            }
            return false;
        }

        public StaticNativeAd<MBBannerView> createNativeAd(MBBannerView ad) {
            bannerAd = new BannerNativeAd(getMContext(),this, ad);
            return bannerAd;
        }
    }
}

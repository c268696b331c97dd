package org.galvalor.stark.mintegral.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.widget.MBAdChoice;

import com.garrilia.story.android.StringDecoder;

import defPackage.AdStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

public class MintegralNative extends BaseCustomNetWork {

    private static final String tag = StringDecoder.decode("");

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
        loadNativeAd(context, nativeAdData, nativeParameters);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void destroy() {}

    public void loadNativeAd(Context context, NativeAdData adData, NativeRequestParameters requestParameters) throws JSONException {
        NativeLoader loader = new NativeLoader(context, adData, requestParameters);
        loader.load();
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    static class NativeAd2 extends StaticNativeAd {

        private MBNativeHandler nativeHandler;
        private Campaign campaign;

        public NativeAd2(Context context, NativeAdLoader<Pair<MBNativeHandler, Campaign>> loader, Pair<MBNativeHandler, Campaign> ad) {
            super(context, loader, ad);
            nativeHandler = ad.first;
            campaign = ad.second;
        }

        public void bindCampaign(Pair<MBNativeHandler, Campaign> ad) {
            StaticNativeAd.Builder.Companion.newBuilder(this).setText(campaign.getAppDesc()).setCallToAction(campaign.getAdCall()).setTitle(campaign.getAppName()).setIconImageUrl(campaign.getIconUrl()).setMainImageUrl(campaign.getImageUrl())
                    .setBanner(false).setNative(true).build();
        }

        @Override
        public void setContentNative(Object ad) {
            bindCampaign((Pair<MBNativeHandler, Campaign>) ad);
        }

        @Override
        protected void onPrepare(NativeStaticViewHolder nativeViewHolder, List creativeViews) {
            try {
                View view = nativeViewHolder.getMainView();
                if (view != null && view instanceof ViewGroup) {
                    if (nativeViewHolder.getAdChoiceViewGroup() != null) {
                        MBAdChoice adChoiceView = new MBAdChoice(getContext());
                        ViewGroup.LayoutParams params = nativeViewHolder.getAdChoiceViewGroup().getLayoutParams();
                        params.height = campaign.getAdchoiceSizeHeight();
                        params.width = campaign.getAdchoiceSizeWidth();
                        adChoiceView.setLayoutParams(params);
                        adChoiceView.setCampaign(campaign);
                        nativeViewHolder.getAdChoiceViewGroup().addView(adChoiceView);
                    }

                    if (nativeViewHolder.getMediaView() != null) {
                        nativeViewHolder.getMediaView().removeAllViews();
                        MBMediaView mediaView = new MBMediaView(getContext());
                        nativeViewHolder.getMediaView().addMediaView(mediaView, nativeViewHolder, campaign.getImageUrl());
                        mediaView.setNativeAd(campaign);
                    }

                    if (nativeViewHolder.getAdIconView() != null) {
                        nativeViewHolder.getAdIconView().loadIcon(nativeViewHolder, getIconImageUrl());
                    }

                    setTextIfPresent(nativeViewHolder.getTitleView(), campaign.getAppName());
                    nativeHandler.registerView(view, new ArrayList(creativeViews), campaign);
                }
            } catch (Exception e) {
            }
        }

        private void setTextIfPresent(TextView text, String content) {
            if (text != null && !TextUtils.isEmpty(content)) {
                text.setText(content);
            }
        }

        @Override
        protected void onDestroy() {

        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return false;
        }
    }

    static class NativeLoader extends NativeAdLoader {

        private NativeAd2 nativeAd;

        private MBNativeHandler nativeHandler;

        public NativeLoader(Context context, NativeAdData adData, NativeRequestParameters requestParameters) {
            super(context, adData, requestParameters);
        }

        @Override
        public AdStyle onStarkAdStyle() {
            return AdStyle.NATIVE;
        }

        @Override
        public void onStarkAdLoad() {
            TaskExecutors.backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestNativeAd();
                    } catch (Exception e) {
                        fail(AdError2.fromCode(AdErrorCode.INVALID_PARAMETER));
                    }
                }
            });
        }

        @Override
        public String onParseJsonParameter(String json) throws JSONException {
            return super.onParseJsonParameter(json);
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
            return createNativeAd((Pair<MBNativeHandler, Campaign>) ad);
        }

        private void requestNativeAd() {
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

            Map<String, Object> properties = MBNativeHandler.getNativeProperties(appId, appKey);
            properties.put(StringDecoder.decode(""), 1);
            properties.put(StringDecoder.decode(""), 720);
            properties.put(StringDecoder.decode(""), 480);
            properties.put(StringDecoder.decode(""), true);
            nativeHandler = new MBNativeHandler(properties, getMContext());
            nativeHandler.setAdListener(new NativeListener.NativeAdListener() {
                @Override
                public void onAdLoaded(List<Campaign> list, int i) {
                    if (list != null && list.size() > 0) {
                        succeed(new Pair<>(nativeHandler, list.get(0)));
                    }
                }

                @Override
                public void onAdLoadError(String s) {
                    fail(MintegralErrors.fromMessage(s));
                }

                @Override
                public void onAdClick(Campaign campaign) {
                    if (nativeAd != null) {
                        nativeAd.notifyAdClicked();
                    }
                }

                @Override
                public void onAdFramesLoaded(List<Frame> list) {
                }

                @Override
                public void onLoggingImpression(int i) {
                    if (nativeAd != null) {
                        nativeAd.notifyAdImpressed();
                    }
                }
            });
            nativeHandler.load();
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

        public StaticNativeAd<Pair<MBNativeHandler, Campaign>> createNativeAd(Pair<MBNativeHandler, Campaign> data) {
            nativeAd = new NativeAd2(getMContext(), this, data);
            return nativeAd;
        }
    }
}

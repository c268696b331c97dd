package org.galvalor.stark.athena.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrilia.story.android.StringDecoder;

import defPackage.AdStyle;
import defPackage.ClickHelper;
import defPackage.ClickInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import renvolix.Continuation;
import renvolix.Task3;

import org.json.JSONException;
import org.galvalor.stark.athena.AthenaAdActivity;
import org.galvalor.stark.athena.click.ClickInfoFactory;
import org.galvalor.stark.athena.view.AthenaBannerView;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.activity.AdActivityRegistry;
import org.galvalor.stark.core.ads.AdReporter;
import org.galvalor.stark.core.ads.model.AdContent;
import org.galvalor.stark.core.ads.model.AdOrder;
import org.galvalor.stark.core.ads.model.AdResponse;
import org.galvalor.stark.core.executor.TaskExecutors;
import org.galvalor.stark.core.natives.BaseNativeAdLoader;
import org.galvalor.stark.core.natives.BaseStaticNativeAd;
import org.galvalor.stark.core.natives.NativeAdLoadListener;
import org.galvalor.stark.core.natives.NativeAdParameter;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.impression.ImpressionTracker;
import org.galvalor.stark.core.natives.impression.NativeAdCallback;

public abstract class AthenaBaseBanner
        extends BaseCustomNetWork<NativeAdParameter, NativeAdLoadListener> {
    private static final String TAG = null;
    private static final boolean DEBUG = false;

    @Override
    public void destroy() {

    }

    @Override
    public void init(Context context) {
        super.init(context);
        AdActivityRegistry.activities.put(StringDecoder.decode(""), AthenaAdActivity.class);

    }

    protected abstract AdStyle starkAdType();

    @Override
    public boolean isSupport() {
        return true;
    }

    @Override
    public void loadAd(Context context, NativeAdParameter adParameter, NativeAdLoadListener adListener) throws JSONException {
        new AthenaBannerAdLoader(context, adParameter, starkAdType(), adListener).load();
    }

    static class AthenaBannerAdLoader extends BaseNativeAdLoader<AthenaBannerView> {
        private NativeAdParameter mLoadAdBase;
        private Context context;
        private AdStyle starkAdType;

        AthenaBannerAdLoader(Context context, NativeAdParameter adParameter, AdStyle starkAdType,
                                    NativeAdLoadListener loadListener) {
            super(context, adParameter, loadListener);
            mLoadAdBase = adParameter;
            this.context = context;
            this.starkAdType = starkAdType;
        }

        @Override
        public void onStarkAdLoad() {
            Task3.call(new Callable<AdResponse>() {
                @Override
                public AdResponse call() {
                    return AdReporter.getInstance().requestAds(context, mLoadAdBase.getAdPositionKey(), mLoadAdBase.unitId, !mLoadAdBase
                            .isPreload);
                }
            }, TaskExecutors.BACKGROUND).continueWith(new Continuation<AdResponse, Object>() {
                @Override
                public Object then(Task3<AdResponse> task) {
                    AdResponse adResponse = task.getResult();
                    if (adResponse == null) {
                        fail(AdError2.fromCode(AdErrorCode.NULL_RESPONSE));
                        return null;
                    }
                    if (!adResponse.isValid(true)) {
                        if (adResponse.error != null) {
                            fail(AdError2.fromCode(adResponse.error.getErrorCode()));
                        } else {
                            fail(AdError2.fromCode(AdErrorCode.INVALID_RESPONSE));
                        }
                        return null;
                    }
                    List<List<AdOrder>> itemList = adResponse.getAdOrderGroups();
                    AthenaBannerView adBanner = null;

                    // The first unexpired order whose first content item matches one of the banner values wins
                    outer2:
                    for (List<AdOrder> list : itemList) {
                        if (list != null && list.size() != 0) {
                            for (AdOrder adOrder : list) {
                                if (adOrder != null && adOrder.getContents() != null && adOrder.getContents().size() != 0) {
                                    List<AdContent.Item> adContentList = adOrder.getContents().get(0).getItems();
                                    if (adContentList == null || adContentList.size() == 0) {
                                        continue;
                                    }
                                    String value = adContentList.get(0).getValue();
                                    if (!adOrder.isExpired()) {
                                        if (value.equals(StringDecoder.decode("")) || value.equals(StringDecoder.decode(""))) {
                                            adBanner = new AthenaBannerView(context);
                                        } else {
                                            continue;
                                        }
                                    } else {
                                        continue;
                                    }
                                    adBanner.setAdOrder(adOrder);
                                    succeed(adBanner);
                                    break outer2;
                                }
                            }
                        }
                    }
                    if (adBanner == null) {
                        if (adResponse.error != null) {
                            fail(AdError2.fromCode(adResponse.error.getErrorCode()));
                        } else {
                            fail(AdError2.fromCode(AdErrorCode.NO_MATCHED_AD));
                        }
                    }
                    return null;
                }
            }, Task3.EXECUTOR);

        }

        @Override
        public void onStarkAdDestroy() {

        }

        @Override
        public BaseStaticNativeAd<AthenaBannerView> onStarkAdSucceed(AthenaBannerView adView) {
            return new AthenaStaticNativeAd(context, this, adView);
        }

        @Override
        public boolean onStarkAdError(AdError2 adError) {
            return false;
        }

        @Override
        public AdStyle onStarkAdStyle() {
            return starkAdType;
        }
    }

    public static class AthenaStaticNativeAd extends BaseStaticNativeAd<AthenaBannerView> implements NativeAdCallback {
        private ImpressionTracker mImpressionTracker;
        private AthenaBannerView bannerView;
        private String adPositionId;
        private ViewGroup container;

        AthenaStaticNativeAd(Context context, BaseNativeAdLoader<AthenaBannerView> loader,
                             AthenaBannerView adView) {
            super(context, loader, adView);
            this.bannerView = adView;
            this.adPositionId = loader.getMLoadAdBase().adPositionId;
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return false;
        }

        @Override
        protected void onPrepare(NativeStaticViewHolder nativeStaticViewHolder, List<? extends
                View> clickableViews) {
            try {
                if (nativeStaticViewHolder.getAdChoiceViewGroup() != null &&
                        nativeStaticViewHolder.getAdChoiceViewGroup() instanceof FrameLayout) {
                    container = nativeStaticViewHolder.getAdChoiceViewGroup();
                    container.removeAllViews();
                    if (container.getChildCount() == 0) {
                        if (bannerView == null) {
                            return;
                        }
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickInfo clickInfo = ClickInfoFactory.create(
                                        getContext(), ((NativeAdParameter) mBaseAdParameter).unitId, bannerView.getAdOrder());
                                transformClickUrlTracking(getContext(), clickInfo);
                                ClickHelper.performClick(getContext(), clickInfo);
                                notifyAdClicked();
                            }
                        };
                        bannerView.setOnClickListener(onClickListener);
                        ViewGroup viewParent = (ViewGroup) bannerView.getParent();
                        if (viewParent != null) {
                            viewParent.removeAllViews();
                        }
                        container.addView(bannerView);
                        bannerView.render();
                    }
                }
            } catch (Exception e) {
            }
        }

        // Appends a suffix to every click tracking URL, only for click style 4
        private void transformClickUrlTracking(Context context, ClickInfo clickInfo) {
            if (clickInfo == null) {
                return;
            }
            if (4 != clickInfo.getClickStyle()) {
                return;
            }
            String valSuffix = StringDecoder.decode(ClickHelper.canHandle(context, clickInfo) ? "" : "");
            if (((NativeAdParameter) mBaseAdParameter).clickTrackingUrls != null
                    && ((NativeAdParameter) mBaseAdParameter).clickTrackingUrls.size() != 0) {
                List<String> newClickUrlTracking = new ArrayList<String>();
                for (String url : ((NativeAdParameter) mBaseAdParameter).clickTrackingUrls) {
                    newClickUrlTracking.add(url + valSuffix);
                }
                if (newClickUrlTracking.size() == ((NativeAdParameter) mBaseAdParameter).clickTrackingUrls.size()) {
                    ((NativeAdParameter) mBaseAdParameter).clickTrackingUrls = newClickUrlTracking;
                }
            }

        }

        @Override
        public void recordImpression(View view) {
            notifyAdImpressed();
            ClickInfo clickInfo = ClickInfoFactory.create(getContext(),
                    ((NativeAdParameter) mBaseAdParameter).unitId, bannerView.getAdOrder());
            ClickHelper.reportImpression(getContext(), clickInfo);
            Task3.call(new Callable<Void>() {
                @Override
                public Void call() {
                    AdReporter.getInstance().recordImpression(getContext(), adPositionId,
                            bannerView.getAdOrder().getAdId());
                    return null;
                }
            }, TaskExecutors.BACKGROUND);
        }

        @Override
        protected void onDestroy() {
            if (mImpressionTracker != null) {
                mImpressionTracker.destroy();
            }
        }

        @Override
        public void setContentNative(AthenaBannerView adView) {
            if (adView == null) {
                return;
            }
            List<AdContent> adContentList = adView.getAdOrder().getContents();
            if (adContentList == null || adContentList.size() == 0) {
                return;
            }
            Random rand = new Random();
            AdContent adContent = adContentList.get(rand.nextInt(adContentList.size()));
            if (adContent == null) {
                return;
            }
            BaseStaticNativeAd.Builder.INSTANCE.with(this).banner(true).nativeAd(false).apply();
            mAdId = adView.getAdOrder().getAdId();
            List<String> iconImageUrlTracking = adView.getAdOrder().getIconTrackingUrls();
            if (iconImageUrlTracking != null && !iconImageUrlTracking.isEmpty()) {
                ((NativeAdParameter) mBaseAdParameter).iconTrackingUrls = iconImageUrlTracking;
            }
            List<String> clickTracking = adView.getAdOrder().getClickTrackingUrls();
            if (clickTracking != null && !clickTracking.isEmpty()) {
                ((NativeAdParameter) mBaseAdParameter).clickTrackingUrls = clickTracking;
            }
            List<String> impressionTracking = adView.getAdOrder().getImpressionTrackingUrls();
            if (impressionTracking != null && !impressionTracking.isEmpty()) {
                ((NativeAdParameter) mBaseAdParameter).impressionTrackingUrls = impressionTracking;
            }
        }

        @Override
        public void setImpressionRecorded() {

        }

        @Override
        public boolean isImpressionRecorded() {
            return false;
        }

        @Override
        public int getImpressionMinTimeViewed() {
            return 0;
        }

        @Override
        public int getImpressionMinPercentageViewed() {
            return 0;
        }

        @Override
        public boolean isExpired() {
            return bannerView.getAdOrder().isExpired();
        }

        @Override
        public void onSupplementImpressionTracker(NativeStaticViewHolder nativeStaticViewHolder,
                                                  List<? extends View> clickableViews) {
            super.onSupplementImpressionTracker(nativeStaticViewHolder, clickableViews);
            if (nativeStaticViewHolder.getMainView() == null) {
                return;
            }
            if (mImpressionTracker == null) {
                mImpressionTracker = new ImpressionTracker(nativeStaticViewHolder.getMainView());
            }
            if (nativeStaticViewHolder.getMediaView() != null) {
                mImpressionTracker.addView(bannerView, this);
            }
            if (bannerView != null && bannerView.getWebView() != null) {
                mImpressionTracker.addView(bannerView.getWebView(), this);
            }
        }
    }
}

package org.galvalor.stark.athena.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.garrilia.story.android.StringDecoder;

import common.ClickHelper;
import common.ClickInfo;
import common.ImageLoader;
import defPackage.AdStyle;
import common.tracking.AdTracker;
import common.util.thread.ThreadHelper;

import tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.galvalor.stark.athena.AthenaAdActivity;
import org.galvalor.stark.athena.click.AthenaClickHandler;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.ads.AdReporter;
import org.galvalor.stark.core.ads.model.AdContent;
import org.galvalor.stark.core.ads.model.AdOrder;
import org.galvalor.stark.core.ads.model.AdResponse;
import org.galvalor.stark.core.request.AdRequest;
import org.galvalor.stark.core.request.RequestDispatcher;
import org.galvalor.stark.core.request.callback.RequestCallback;
import org.galvalor.stark.core.registry.ActivityRegistry;
import org.galvalor.stark.core.executor.TaskExecutors;
import org.galvalor.stark.core.natives.BaseNativeAdLoader;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.impression.ImpressionTracker;
import org.galvalor.stark.core.natives.impression.NativeAdCallback;
import org.galvalor.stark.core.natives.BaseStaticNativeAd;
import org.galvalor.stark.core.natives.NativeAdExtras;
import org.galvalor.stark.core.natives.NativeAdParameter;

public class AthenaNative extends BaseCustomNetWork<NativeAdParameter, NativeAdExtras> {

    public static final String poolName = StringDecoder.decode("");
    private static final String TAG = null;
    private static final boolean DEBUG = false;
    private IAthenaEventListener mIAthenaEventListener;

    @Override
    public void loadAd(Context context, NativeAdParameter serverParameters, NativeAdExtras localExtras) throws JSONException {
        new AthenaNativeAdLoader(context, serverParameters, localExtras, mIAthenaEventListener).load();
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isSupport() {
        return true;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        ActivityRegistry.activities.put(StringDecoder.decode(""), AthenaAdActivity.class);
    }

    public void setAthenaEventListener(IAthenaEventListener listener) {
        mIAthenaEventListener = listener;
    }

    static class AthenaNativeAdLoader extends BaseNativeAdLoader<AdOrder> {
        private IAthenaEventListener mIAthenaEventListener;
        private Context context;
        private NativeAdParameter mLoadAdBase;

        AthenaNativeAdLoader(Context context, NativeAdParameter loadAdBase, NativeAdExtras extras) {
            super(context, loadAdBase, extras);
            mLoadAdBase = loadAdBase;
            this.context = context;
        }

        AthenaNativeAdLoader(Context context, NativeAdParameter loadAdBase, NativeAdExtras extras, IAthenaEventListener listener) {
            this(context, loadAdBase, extras);
            mIAthenaEventListener = listener;
        }

        @Override
        public boolean onStarkAdError(AdError2 AdError) {
            return false;
        }

        @Override
        public void onStarkAdLoad() {

            final String sourceId = mLoadAdBase.sourceId;
            final String positionId = mLoadAdBase.positionId;

            AdRequest request = new AdRequest(sourceId, positionId);
            request.setRequestId(mLoadAdBase.requestId);
            RequestDispatcher.dispatch(request, new RequestCallback() {
                @Override
                public void onFail(AdErrorCode errorCode) {
                    AthenaNativeAdLoader.this.fail(AdError2.create(AdErrorCode.REQUEST_FAILED));
                    AdTracker.trackLoadResult(mLoadAdBase, AdErrorCode.REQUEST_FAILED.code);
                }

                @Override
                public void onSuccess(Map<String, AdResponse> positionIdAdOrdersMap) {
                    final AdResponse unitAdStrategy = positionIdAdOrdersMap.get(positionId);
                    if (unitAdStrategy == null) {
                        AthenaNativeAdLoader.this.fail(AdError2.create(AdErrorCode.REQUEST_FAILED));
                        AdTracker.trackLoadResult(mLoadAdBase, AdErrorCode.REQUEST_FAILED.code);
                        return;
                    }

                    if (!unitAdStrategy.isValid(true)) {
                        if (unitAdStrategy.error != null) {
                            AthenaNativeAdLoader.this.fail(AdError2.create(unitAdStrategy.error.getErrorCode()));
                            AdTracker.trackLoadResult(mLoadAdBase, unitAdStrategy.error.getErrorCode().code);
                        } else {
                            AthenaNativeAdLoader.this.fail(AdError2.create(AdErrorCode.INVALID_STRATEGY));
                            AdTracker.trackLoadResult(mLoadAdBase, AdErrorCode.INVALID_STRATEGY.code);
                        }
                        return;
                    }

                    List<List<AdOrder>> validOrderListList = unitAdStrategy.getOrderGroups();
                    for (List<AdOrder> validOrderList : validOrderListList) {
                        if (validOrderList != null && validOrderList.size() != 0) {
                            for (final AdOrder adOrder : validOrderList) {
                                if (adOrder != null && !adOrder.isExpired()) {
                                    ThreadHelper.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            AthenaNativeAdLoader.this.succeed(adOrder);
                                            AdTracker.trackLoadResult(mLoadAdBase, StringDecoder.decode(""));
                                        }
                                    });
                                    return;
                                }
                            }
                        }
                    }

                    ThreadHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            if (unitAdStrategy.error != null) {
                                AthenaNativeAdLoader.this.fail(AdError2.create(unitAdStrategy.error.getErrorCode()));
                                AdTracker.trackLoadResult(mLoadAdBase, unitAdStrategy.error.reason);
                            } else {
                                AthenaNativeAdLoader.this.fail(AdError2.create(AdErrorCode.NO_FILL));
                                AdTracker.trackLoadResult(mLoadAdBase, AdErrorCode.NO_FILL.code);
                            }
                        }
                    });
                }
            });
            AdTracker.trackLoadStart(mLoadAdBase);
        }

        @Override
        public BaseStaticNativeAd<AdOrder> onStarkAdSucceed(AdOrder adOrder) {
            return new AthenaStaticNativeAd(context, this, adOrder, mIAthenaEventListener);
        }

        @Override
        public AdStyle onStarkAdStyle() {
            return AdStyle.NATIVE;
        }

        @Override
        public boolean isAddCache() {
            if (TextUtils.isEmpty(mLoadAdBase.requestType)) {
                return true;
            }
            boolean isPic = !mLoadAdBase.requestType.equals(StringDecoder.decode(""));
            return isPic;
        }

        @Override
        public void onStarkAdDestroy() {
        }
    }

    public static class AthenaStaticNativeAd extends BaseStaticNativeAd<AdOrder> implements NativeAdCallback {
        private AdOrder adOrder;
        private long impressStamp;
        private ImpressionTracker mImpressionTracker;
        private IAthenaEventListener mIAthenaEventListener;
        private String adPositionId;
        private String adOrderId;

        AthenaStaticNativeAd(Context context, BaseNativeAdLoader<AdOrder> baseLoader,
                             AdOrder adOrder) {
            super(context, baseLoader, adOrder);
            this.adOrder = adOrder;
            this.adPositionId = baseLoader.getMLoadAdBase().positionId;
            this.adOrderId = adOrder.getOrderId();
        }

        AthenaStaticNativeAd(Context context, BaseNativeAdLoader<AdOrder> baseLoader,
                             AdOrder adOrder, IAthenaEventListener listener) {
            this(context, baseLoader, adOrder);
            mIAthenaEventListener = listener;
        }

        public String getDeepLinkUrl() {
            return adOrder == null ? "" : adOrder.getDeepLinkUrl();
        }

        public String getAdOrderId() {
            return adOrderId;
        }

        @Override
        protected void onPrepare(NativeStaticViewHolder nativeViewHolder, List<? extends View> creativeViews) {
            final List<View> allOutterViews = nativeViewHolder.getViews();
            allOutterViews.add(nativeViewHolder.getMainView());
            if (allOutterViews.size() != 0) {
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickInfo clickInfo = AthenaClickHandler.handleClick(getContext(),
                                ((NativeAdParameter) mBaseAdParameter).requestId, adOrder);

                        transformClickUrlTracking(getContext(), clickInfo);
                        notifyAdClicked();

                        if (mIAthenaEventListener != null) {
                            mIAthenaEventListener.onAdClick();
                        }

                        AdTracker.trackClick(mBaseAdParameter, System.currentTimeMillis() - impressStamp);
                    }
                };
                for (View v : allOutterViews) {
                    v.setOnClickListener(onClickListener);
                }
            }

            // Bind image
            if (nativeViewHolder.getMainView() == null) {
                return;
            }
            String imageUrl = getMainImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                if (nativeViewHolder.getMediaView() != null) {
                    nativeViewHolder.getMediaView()
                            .loadImage(nativeViewHolder, imageUrl);
                } else if (nativeViewHolder.getMainImageView() != null) {
                    ImageLoader.load(nativeViewHolder.getMainImageView(), imageUrl);
                }
            }

            if (nativeViewHolder.getAdIconView() != null) {
                nativeViewHolder.getAdIconView()
                        .loadImage(nativeViewHolder, getIconImageUrl());
            }

            if (nativeViewHolder.getAdChoiceViewGroup() != null) {
                nativeViewHolder.getAdChoiceViewGroup().removeAllViews();
            }
        }

        private void transformClickUrlTracking(Context context, ClickInfo clickInfo) {
            if (clickInfo == null) {
                return;
            }

            boolean isCompleteReport = 4 == clickInfo.getType();
            if (!isCompleteReport) {
                return;
            }

            String extra = StringDecoder.decode(ClickHelper.isOpened(context, clickInfo) ? "" : "");

            if (((NativeAdParameter) mBaseAdParameter).impressUrls == null || ((NativeAdParameter) mBaseAdParameter).impressUrls.size() == 0) {
                return;
            }

            List<String> completeImpressions = new ArrayList<>();
            for (String sourceClickUrl : ((NativeAdParameter) mBaseAdParameter).impressUrls) {
                completeImpressions.add(sourceClickUrl + extra);
            }

            if (completeImpressions.size() == ((NativeAdParameter) mBaseAdParameter).impressUrls.size()) {
                ((NativeAdParameter) mBaseAdParameter).impressUrls = completeImpressions;

            }
        }

        @Override
        public void onSupplementImpressionTracker(NativeStaticViewHolder nativeViewHolder, List<? extends View> creativeViews) {
            super.onSupplementImpressionTracker(nativeViewHolder, creativeViews);

            if (nativeViewHolder.getMainView() == null) {
                return;
            }

            if (mImpressionTracker == null) {
                mImpressionTracker = new ImpressionTracker(nativeViewHolder.getMainView());
            }

            if (nativeViewHolder.getMediaView() != null) {
                mImpressionTracker.addView(nativeViewHolder.getMediaView(), this);
            } else if (nativeViewHolder.getMainImageView() != null) {
                mImpressionTracker.addView(nativeViewHolder.getMainImageView(), this);
            } else if (nativeViewHolder.getTitleView() != null) {
                mImpressionTracker.addView(nativeViewHolder.getTitleView(), this);
            } else {
                mImpressionTracker.addView(nativeViewHolder.getMainView(), this);
            }
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return false;
        }

        @Override
        public void recordImpression(View mainView) {
            notifyAdImpressed();

            if (mIAthenaEventListener != null) {
                mIAthenaEventListener.onAdImpress();
            }

            impressStamp = System.currentTimeMillis();
            AdTracker.trackImpression(mBaseAdParameter);
            Task.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    AdReporter.getInstance()
                            .reportImpression(getContext(), adPositionId, adOrderId);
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
        public boolean isExpired() {
            return adOrder.isExpired();
        }

        @Override
        public void setContentNative(AdOrder adOrder) {
            if (adOrder == null) {
                return;
            }

            List<AdContent> adContents = adOrder.getContents();
            if (adContents == null || adContents.size() == 0) {
                return;
            }

            // pick one of the order's contents at random
            int index = new Random().nextInt(adContents.size());
            AdContent adContent = adContents.get(index);
            if (adContent == null) {
                return;
            }

            BaseStaticNativeAd.Builder.Companion.from(this)
                    .setTitle(adContent.getTitle())
                    .setText(adContent.getText())
                    .setMainImageUrl(adContent.getImageUrl())
                    .setIconImageUrl(adContent.getIconUrl())
                    .setCallToAction(adContent.getCallToAction())
                    .setBanner(false)
                    .setClickable(true)
                    .build();

            mAdId = adOrder.getOrderId();

            List<String> clickUrls = adOrder.getClickUrls();
            if (clickUrls != null && !clickUrls.isEmpty()) {
                ((NativeAdParameter) mBaseAdParameter).clickUrls = clickUrls;
            }

            List<String> impressUrls = adOrder.getImpressUrls();
            if (impressUrls != null && !impressUrls.isEmpty()) {
                ((NativeAdParameter) mBaseAdParameter).impressUrls = impressUrls;
            }

            List<String> deepLinkUrls = adOrder.getDeepLinkUrls();
            if (deepLinkUrls != null && !deepLinkUrls.isEmpty()) {
                ((NativeAdParameter) mBaseAdParameter).deepLinkUrls = deepLinkUrls;
            }
        }

        public AdOrder getAdOrder() {
            return adOrder;
        }
    }
}

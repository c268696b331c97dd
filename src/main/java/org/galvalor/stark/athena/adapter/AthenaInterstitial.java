package org.galvalor.stark.athena.adapter;

import tasks.Task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import com.garrilia.story.android.StringDecoder;

import common.ClickHelper;
import common.ClickInfo;
import defPackage.AdStyle;
import common.tracking.AdTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;

import renvolix.AppContext2;
import org.galvalor.stark.athena.AthenaAdActivity;
import org.galvalor.stark.athena.cache.AthenaAdCache;
import org.galvalor.stark.athena.click.AthenaClickHelper;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.ad.AdReporter;
import org.galvalor.stark.core.ad.model.AdContent;
import org.galvalor.stark.core.ad.model.AdOrder;
import org.galvalor.stark.core.ad.model.AdResponse;
import org.galvalor.stark.core.executor.TaskExecutors;
import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.interstitial.InterstitialEventListener;
import org.galvalor.stark.core.interstitial.InterstitialRequestParameter;
import org.galvalor.stark.core.natives.callback.NativeAdCallback;
import org.galvalor.stark.core.registry.AdapterRegistry;
import org.galvalor.stark.core.request.AdRequest;
import org.galvalor.stark.core.request.RequestDispatcher;
import org.galvalor.stark.core.request.callback.RequestCallback;

public class AthenaInterstitial extends BaseCustomNetWork<InterstitialRequestParameter, InterstitialEventListener> {

    @Override
    public void init(Context context) {
        super.init(context);
        AdapterRegistry.adapters.put(StringDecoder.decode(""), AthenaAdActivity.class);
    }

    @Override
    public boolean isSupport() {
        return true;
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    public static final String poolName = StringDecoder.decode("");

    @Override
    public void loadAd(Context context, InterstitialRequestParameter requestParameter, InterstitialEventListener listener) {
        new AthenaInterstitialLoader(context, requestParameter, listener).load();
    }

    @Override
    public void destroy() {

    }

    /**
     * The loader.
     */
    public static class AthenaInterstitialLoader extends BaseInterstitialLoader<AdOrder> implements NativeAdCallback {

        public AdOrder adOrder;
        InterstitialRequestParameter mRequestParameter;
        private Context mContext;
        private InterstitialEventListener mEventInterstitialListener;

        public AthenaInterstitialLoader(Context context, InterstitialRequestParameter requestParameter,
                InterstitialEventListener listener) {
            super(context, requestParameter, listener);
            mRequestParameter = requestParameter;
            mContext = context;
            mEventInterstitialListener = listener;
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return true;
        }

        @Override
        public boolean isAdLoaded() {
            return null != adOrder;
        }

        @Override
        public void recordImpression(View view) {
        }

        @Override
        public void setContentAd(AdOrder adOrder) {
            if (adOrder == null) {
                return;
            }

            List<AdContent> contents = adOrder.getContents();
            if (contents == null || contents.size() == 0) {
                return;
            }

            Random rand = new Random();
            AdContent content = contents.get(rand.nextInt(contents.size()));
            if (content == null) {
                return;
            }
        }

        @Override
        public boolean isImpressionRecorded() {
            return false;
        }

        @Override
        public void setImpressionRecorded() {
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
        public void onStarkAdDestroy() {
        }

        @Override
        public void onStarkAdLoad() {
            String placementKey = mRequestParameter.placementId;
            String slotKey = mRequestParameter.getSlotId();

            AdRequest request = new AdRequest(placementKey, slotKey);
            request.setKeywords(mRequestParameter.extras);
            RequestDispatcher.dispatch(request, new RequestCallback() {
                @Override
                public void onFail(AdErrorCode errorCode) {
                    fail(AdError2.create(AdErrorCode.NO_RESPONSE));
                    AdTracker.trackResult(mRequestParameter, AdErrorCode.NO_RESPONSE.trackingCode);
                }

                @Override
                public void onSuccess(Map<String, AdResponse> adResponseMap) {
                    AdResponse response = adResponseMap.get(slotKey);
                    if (response == null) {
                        fail(AdError2.create(AdErrorCode.NO_RESPONSE));
                        AdTracker.trackResult(mRequestParameter, AdErrorCode.NO_RESPONSE.trackingCode);
                        return;
                    }

                    if (!response.isValid(true)) {
                        if (response.error != null) {
                            fail(AdError2.create(response.error.getErrorCode()));
                            AdTracker.trackResult(mRequestParameter, response.error.trackingCode);
                        } else {
                            fail(AdError2.create(AdErrorCode.NO_CONTENT));
                            AdTracker.trackResult(mRequestParameter, AdErrorCode.NO_CONTENT.trackingCode);
                        }
                        return;
                    }

                    for (List<AdOrder> orderGroup : response.getOrderGroups()) {
                        if (orderGroup == null || orderGroup.size() == 0) {
                            continue;
                        }

                        for (AdOrder order : orderGroup) {
                            if (order == null || order.isExpired()) {
                                continue;
                            }

                            succeed(order);
                            AdTracker.trackResult(mRequestParameter, StringDecoder.decode(""));
                            return;
                        }
                    }

                    if (response.error != null) {
                        fail(AdError2.create(response.error.getErrorCode()));
                        AdTracker.trackResult(mRequestParameter, response.error.trackingCode);
                    } else {
                        fail(AdError2.create(AdErrorCode.NO_VALID_AD));
                        AdTracker.trackResult(mRequestParameter, AdErrorCode.NO_VALID_AD.trackingCode);
                    }
                    return;
                }
            });
            AdTracker.trackRequest(mRequestParameter);
        }

        @Override
        public boolean onStarkAdError(AdError2 error) {
            return false;
        }

        @Override
        public AdStyle onStarkAdStyle() {
            return AdStyle.INTERSTITIAL;
        }

        @Override
        public BaseInterstitialLoader<AdOrder> onStarkAdSucceed(AdOrder data) {
            adOrder = data;
            return this;
        }

        @Override
        public boolean isAddCache() {
            if (TextUtils.isEmpty(mRequestParameter.channel)) {
                return true;
            }
            return !mRequestParameter.channel.equals(StringDecoder.decode("")) ? true : false;
        }

        @Override
        public void show() {
            final String iAction = UUID.randomUUID().toString();
            IntentFilter intentFilter = new IntentFilter(iAction);
            AthenaAdCache.put(iAction, adOrder);

            final BroadcastReceiver inAdBroadcastReceiver = new EventReceiver(AthenaInterstitialLoader.this);
            AppContext2.getContext().registerReceiver(inAdBroadcastReceiver, intentFilter);

            AthenaInterstitialAdActivity.startAdActivity(mContext, iAction, mRequestParameter.positionId);

            if (!isAdLoaded()) {
                return;
            }

            List<String> impressionUrls = adOrder.getImpressionUrls();
            if (impressionUrls != null && !impressionUrls.isEmpty() && mBaseAdParameter != null) {
                mBaseAdParameter.impressionUrls = impressionUrls;
            }

            List<String> clickUrls = adOrder.getClickUrls();
            if (clickUrls != null && !clickUrls.isEmpty() && mBaseAdParameter != null) {
                mBaseAdParameter.clickUrls = clickUrls;
            }

            List<String> trakerUrls = adOrder.getTrackingUrls();
            if (trakerUrls != null && !trakerUrls.isEmpty() && mBaseAdParameter != null) {
                mBaseAdParameter.trackingUrls = trakerUrls;
            }
        }

        public static class EventReceiver extends BroadcastReceiver {

            public final static int EVENT_IMPRESSION = 0;
            public final static int EVENT_CLICK = 1;
            public final static int EVENT_DISMISS = 2;

            public final static String EVENT_KEY = StringDecoder.decode("");

            private final AthenaInterstitialLoader ad;
            private long impressStamp;

            public EventReceiver(AthenaInterstitialLoader ad) {
                this.ad = ad;
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                int event = intent.getIntExtra(EVENT_KEY, -1);
                if (ad == null || ad.adOrder == null || ad.mBaseAdParameter == null) {
                    return;
                }
                if (event == EVENT_IMPRESSION) {
                    handleImpression();
                } else if (event == EVENT_CLICK) {
                    handleClick();
                } else if (event == EVENT_DISMISS) {
                    ad.notifyAdDismissed();
                    if (context.isRestricted()) {
                        context.unregisterReceiver(this);
                    }
                    AdTracker.trackDismiss(ad.mBaseAdParameter, System.currentTimeMillis() - impressStamp);
                }
            }

            private void handleImpression() {
                ad.notifyAdDisplayed();
                impressStamp = System.currentTimeMillis();
                AdTracker.trackImpression(ad.mBaseAdParameter);

                Task.execute(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        AdReporter.getInstance().report(AppContext2.getContext(), ad.mBaseAdParameter.positionId, ad.adOrder.getReportData());
                        return null;
                    }
                }, TaskExecutors.BACKGROUND);
            }

            private void handleClick() {
                ClickInfo clickInfo = AthenaClickHelper.buildClickInfo(AppContext2.getContext(), ad.mBaseAdParameter.extras, ad.adOrder);
                transformClickUrlTracking(AppContext2.getContext(), clickInfo);
                ad.notifyAdClicked();
                AdTracker.trackClick(ad.mBaseAdParameter, System.currentTimeMillis() - impressStamp);
            }

            /**
             * Appends a tracking suffix to each click tracking URL for deep link landings.
             */
            private void transformClickUrlTracking(Context context, ClickInfo clickInfo) {
                if (clickInfo == null) {
                    return;
                }

                boolean isDeeplink = 4 == clickInfo.getType();
                if (!isDeeplink) {
                    return;
                }

                boolean useDeepLink = ClickHelper.shouldUseDeepLink(context, clickInfo);
                final String deeplinkFlag = StringDecoder.decode(useDeepLink ? "" : "");

                if (ad.mBaseAdParameter.clickUrls == null || ad.mBaseAdParameter.clickUrls.size() == 0) {
                    return;
                }

                List<String> trackingWithFlag = new ArrayList<>();
                for (String url : ad.mBaseAdParameter.clickUrls) {
                    trackingWithFlag.add(url + deeplinkFlag);
                }
                if (trackingWithFlag.size() == ad.mBaseAdParameter.clickUrls.size()) {
                    ad.mBaseAdParameter.clickUrls = trackingWithFlag;
                }
            }
        }
    }
}

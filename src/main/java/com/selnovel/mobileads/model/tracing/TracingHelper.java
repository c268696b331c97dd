package com.selnovel.mobileads.model.tracing;

import android.content.Context;
import android.text.TextUtils;

import com.selnovel.mobileads.common.network.entity.AdOrder;
import com.garrilia.story.android.StringResolver;
import com.tools.athene.ClickDispatcher;
import com.tools.athene.ClickParams;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import renvolix.AppHolder;

public final class TracingHelper {
    public static final String TAG = StringResolver.decrypt("");

    public final static TracingHelper INSTANCE = new TracingHelper();

    public static final void handleTransformAndClick(AdOrder adOrder,TrackingRequest.Listener listener) {
        String reqid = UUID.randomUUID().toString();
        ClickParams clickParams = AdTracingHandle.handleClick(reqid,adOrder);
        boolean supportDeepLink = INSTANCE.isTrackingClickUrl(AppHolder.getContext(), clickParams);

        ClickDispatcher.performClick(AppHolder.getContext(), clickParams);

        String headInfo = StringResolver.decrypt(supportDeepLink ? "" : "");
        Collection<String> clickTracking = adOrder.getClickTracking();
        if (clickTracking.isEmpty() == false) {
            Iterable<String> clickTracking1 = adOrder.getClickTracking();
            ArrayList<String> clickTrackingWithDeep = (new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(clickTracking1, 10)));
            for (String trackingUrl : clickTracking1) {
                clickTrackingWithDeep.add(!TextUtils.isEmpty(trackingUrl) ? trackingUrl + headInfo : "");
            }
            INSTANCE.trackingClickReport(AppHolder.getContext(), clickTrackingWithDeep,listener);
        }
    }

    public static final void handleTransformAndImpress(AdOrder adOrder,TrackingRequest.Listener listener) {
        String headInfo = StringResolver.decrypt(INSTANCE.isSupportDeepLink(adOrder) ? "" : "");
        Iterable<String> impressionTrackingWithDeep = adOrder.getImpressionTacking();
        if (impressionTrackingWithDeep != null) {
            ArrayList<String> clickTrackingWithDeep = (new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(impressionTrackingWithDeep, 10)));
            for (String trackingUrl : impressionTrackingWithDeep) {
                clickTrackingWithDeep.add(!TextUtils.isEmpty(trackingUrl) ? trackingUrl + headInfo : "");
            }
            if (clickTrackingWithDeep.isEmpty() == false) {
                TrackingRequest.INSTANCE.request(AppHolder.getContext(), clickTrackingWithDeep, listener, TrackingRequest.INSTANCE.getTRACKING_IMPRESSION_TYPE());
            }

        }
    }

    private final boolean isSupportDeepLink(AdOrder adOrder) {
        String reqid = UUID.randomUUID().toString();
        ClickParams clickParams = AdTracingHandle.transform(reqid, adOrder);
        return ClickDispatcher.supportsDeepLink(AppHolder.getContext(), clickParams);
    }

    private final boolean isTrackingClickUrl(Context context, ClickParams clickParams) {

        return ClickDispatcher.supportsDeepLink(context, clickParams);
    }

    private final void trackingClickReport(Context context,ArrayList<String> list,TrackingRequest.Listener listener) {
        if (list != null && list.isEmpty() == false) {
            TrackingRequest.INSTANCE.request(context,list,listener,TrackingRequest.INSTANCE.getTRACKING_CLICK_TYPE());
        }
    }

    public final String getTAG() {
        return TAG;
    }

}

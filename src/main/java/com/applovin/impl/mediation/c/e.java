package com.applovin.impl.mediation.c;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.applovin.impl.mediation.MaxAdWaterfallInfoImpl;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MaxMediatedNetworkInfoImpl;
import com.applovin.impl.mediation.MaxNetworkResponseInfoImpl;
import com.applovin.impl.sdk.tasks.o;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.j_2;
import com.applovin.impl.sdk.v;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.sdk.AppLovinSdkUtils;
import com.garrilia.story.android.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class e
        extends com.applovin.impl.sdk.e.a {
    private static final AtomicBoolean a_5 = new AtomicBoolean();
    private final String c_4;
    private final MaxAdFormat d;
    private final WeakReference<Context> h;
    private final JSONObject e_4;
    private final com.applovin.impl.mediation.ads.a.a_2 g;
    private final List<com.applovin.impl.mediation.a.a> f_3;
    private final List<MaxNetworkResponseInfo> j;
    private long i;



    e(String adUnitId, MaxAdFormat adFormat, Map<String, Object> map, JSONObject responseJson, Context context, m sdk, com.applovin.impl.mediation.ads.a.a_2 listener) {
        super(StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + adFormat.getLabel(), sdk);
        this.c_4 = adUnitId;
        this.d = adFormat;
        this.e_4 = responseJson;
        this.g = listener;
        h = new WeakReference<>(context);
        f_3 = new ArrayList<>(responseJson.length());
        JSONArray adsJson = JsonUtils.getJSONArray(responseJson, StringDecoder.decode(""), new JSONArray());
        for (int i = 0; i < adsJson.length(); i++) {
            JSONObject adJson = JsonUtils.getJSONObject(adsJson, i, null);
            f_3.add(com.applovin.impl.mediation.a.a.a(map, adJson, responseJson, sdk));
        }
        j = new ArrayList<>(f_3.size());
    }

    private void a(com.applovin.impl.mediation.a.a ad) {
        b_3.F().a(ad);
        long loadLatencyMillis = SystemClock.elapsedRealtime() - i;
        if (v.a()) {
            b(StringDecoder.decode("") + loadLatencyMillis + StringDecoder.decode("") + ad.L());
        }
        ad.a(new MaxAdWaterfallInfoImpl(ad, loadLatencyMillis, j));
        j_2.a((MaxAdListener) g, (MaxAd) ad);
    }

    private void a(MaxError error) {
        if (error.getCode() == 204) {
            b_3.T().a(com.applovin.impl.sdk.d.f.p);
        } else if (error.getCode() == -5001) {
            b_3.T().a(com.applovin.impl.sdk.d.f.q);
        } else {
            b_3.T().a(com.applovin.impl.sdk.d.f.r);
        }
        List<MaxNetworkResponseInfo> nonLoadedNetworkResponses = new ArrayList<>(j.size());
        for (MaxNetworkResponseInfo networkResponse : j) {
            if (networkResponse.getAdLoadState() == MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD) {
                nonLoadedNetworkResponses.add(networkResponse);
            }
        }
        if (nonLoadedNetworkResponses.size() > 0) {
            StringBuilder messageBuilder = new StringBuilder(StringDecoder.decode(""));
            messageBuilder.append("\n");
            for (int i = 0; i < nonLoadedNetworkResponses.size(); i++) {
                MaxNetworkResponseInfo failedNetworkResponse = nonLoadedNetworkResponses.get(i);
                messageBuilder.append(i + 1).append(StringDecoder.decode("")).append(failedNetworkResponse.getMediatedNetwork().getName()).append("\n");
                messageBuilder.append(StringDecoder.decode("")).append(failedNetworkResponse.getError().getCode()).append("\n");
                messageBuilder.append(StringDecoder.decode("")).append(failedNetworkResponse.getError().getMessage()).append("\n");
            }
            ((MaxErrorImpl) error).setAdLoadFailureInfo(messageBuilder.toString());
        }
        long loadLatencyMillis = SystemClock.elapsedRealtime() - this.i;
        if (v.a()) {
            b(StringDecoder.decode("") + loadLatencyMillis + StringDecoder.decode("") + error);
        }
        ((MaxErrorImpl)
                error)
                .setWaterfall(new MaxAdWaterfallInfoImpl(
                        null,
                        JsonUtils.getString(e_4, StringDecoder.decode(""), ""),
                        JsonUtils.getString(e_4, StringDecoder.decode(""), ""),
                        loadLatencyMillis,
                        j));
        j_2.a(g, c_4, error);
    }

    @Override
    public void run() {
        i = SystemClock.elapsedRealtime();
        boolean shouldShowWaterfallAlert = e_4.optBoolean(StringDecoder.decode(""), false);
        if (shouldShowWaterfallAlert && !b_3.J().a() && a_5.compareAndSet(false, true)) {
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.showAlert(StringDecoder.decode(""), StringDecoder.decode(""), e.this.b_3.an());
                }
            });
        }
        if (f_3.size() > 0) {
            if (v.a()) {
                a(StringDecoder.decode("") + f_3.size() + StringDecoder.decode(""));
            }
            a adLoadTask = new a(0, f_3);
            b_3.S().a(adLoadTask);
        } else {
            if (v.a()) {
                c(StringDecoder.decode(""));
            }
            Utils.maybeHandleNoFillResponseForPublisher(c_4, d, e_4, b_3);
            JSONObject settings = JsonUtils.getJSONObject(e_4, StringDecoder.decode(""), new JSONObject());
            long adLoadFailureDelaySeconds = JsonUtils.getLong(settings, StringDecoder.decode(""), 0L);
            final MaxError error = new MaxErrorImpl(204, StringDecoder.decode(""));
            if (adLoadFailureDelaySeconds > 0) {
                long adLoadFailureDelayMillis = TimeUnit.SECONDS.toMillis(adLoadFailureDelaySeconds);
                Runnable notifyTask = new Runnable() {
                    @Override
                    public void run() {
                        e.this.a(error);
                    }
                };
                if (JsonUtils.getBoolean(settings, StringDecoder.decode(""), false)) {
                    com.applovin.impl.sdk.utils.e.a(adLoadFailureDelayMillis, b_3, notifyTask);
                } else {
                    AppLovinSdkUtils.runOnUiThreadDelayed(notifyTask, adLoadFailureDelayMillis);
                }
            } else {
                a(error);
            }
        }
    }

    private class a
            extends com.applovin.impl.sdk.e.a {

        private final List<com.applovin.impl.mediation.a.a> f;
        private final com.applovin.impl.mediation.a.a e_4;
        private final int d;
        private final long c_4;

        a(int index, List<com.applovin.impl.mediation.a.a> ads) {
            super(e.this.e(), e.this.b_3);
            this.c_4 = SystemClock.elapsedRealtime();
            this.d = index;
            this.e_4 = ads.get(index);
            this.f = ads;
        }

        private void a(com.applovin.impl.mediation.a.a ad, MaxNetworkResponseInfo.AdLoadState adLoadState, long latencyMillis, MaxError error) {
            JSONObject adapterInfo = com.applovin.impl.mediation.d.c.a(ad.K(), b_3);
            MaxMediatedNetworkInfoImpl network = new MaxMediatedNetworkInfoImpl(adapterInfo);
            MaxNetworkResponseInfoImpl networkResponse = new MaxNetworkResponseInfoImpl(adLoadState, ad.h(), network, latencyMillis, error);
            e.this.j.add(networkResponse);
        }

        private void e(final String message) {
        }

        @Override
        public void run() {
            if (v.a()) {
                a(StringDecoder.decode("") + (d + 1) + StringDecoder.decode("") + f.size() + StringDecoder.decode("") + e_4.L());
            }
            e(StringDecoder.decode(""));
            Context context = e.this.h.get();
            Activity activity = context instanceof Activity ? (Activity) context : b_3.an();
            b_3.E().loadThirdPartyMediatedAd(e.this.c_4, e_4, activity, new com.applovin.impl.mediation.d.a(e.this.g) {
                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    long latencyMillis = SystemClock.elapsedRealtime() - a.this.c_4;
                    if (v.a()) {
                        a.this.a(StringDecoder.decode("") + latencyMillis + StringDecoder.decode("") + error);
                    }
                    if (v.a()) {
                        a.this.e(StringDecoder.decode("") + error.getCode());
                    }
                    a.this.a(a.this.e_4, MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD, latencyMillis, error);
                    if (a.this.d < a.this.f.size() - 1) {
                        a nextAdLoadTask = new a(a.this.d + 1, a.this.f);
                        o.a priority = com.applovin.impl.mediation.d.c.a(e.this.d);
                        a.this.b_3.S().a(nextAdLoadTask, priority);
                    } else {
                        MaxErrorImpl exhaustedError = new MaxErrorImpl(-5001, StringDecoder.decode(""));
                        e.this.a(exhaustedError);
                    }
                }

                @Override
                public void onAdLoaded(MaxAd response) {
                    a.this.e(StringDecoder.decode(""));
                    long latencyMillis = SystemClock.elapsedRealtime() - a.this.c_4;
                    if (v.a()) {
                        a.this.a(StringDecoder.decode("") + latencyMillis + StringDecoder.decode(""));
                    }
                    com.applovin.impl.mediation.a.a adResult = (com.applovin.impl.mediation.a.a) response;
                    a.this.a(adResult, MaxNetworkResponseInfo.AdLoadState.AD_LOADED, latencyMillis, null);
                    for (int i = a.this.d + 1; i < a.this.f.size(); i++) {
                        com.applovin.impl.mediation.a.a ad = a.this.f.get(i);
                        a.this.a(ad, MaxNetworkResponseInfo.AdLoadState.AD_LOAD_NOT_ATTEMPTED, -1L, null);
                    }
                    e.this.a(adResult);
                }
            });
        }
    }
}

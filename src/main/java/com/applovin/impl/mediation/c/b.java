package com.applovin.impl.mediation.c;

import android.content.Context;

import com.applovin.impl.mediation.a.g;
import com.applovin.impl.mediation.a.h;
import com.applovin.impl.sdk.tasks.o;
import com.applovin.impl.sdk.tasks.z;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.v;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.garrilia.story.android.StringDecoder;

public class b extends com.applovin.impl.sdk.e.a {

    private static String a_5;

    static {
        JSONObject signalConfig;
        try {
            JSONArray signalCollectorArray = new JSONArray();
            signalCollectorArray.put(a(StringDecoder.decode(""), StringDecoder.decode("")));
            a(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            ).put(StringDecoder.decode(""), false);

            signalConfig = new JSONObject();
            signalConfig.put(StringDecoder.decode(""), signalCollectorArray);
            a_5 = signalConfig.toString();
        } catch (JSONException ignored) {
        }
    }

    private final MaxAdFormat c;
    private final Map<String, Object> d_4;
    private final Context e;
    private final a f;

    public b(MaxAdFormat adFormat, Map<String, Object> extraParameters, Context context, m sdk, a callback) {
        super(StringDecoder.decode(""), sdk);

        this.c = adFormat;
        this.d_4 = extraParameters;
        this.e = context;
        this.f = callback;
    }

    private static JSONObject a(final String partnerName, final String className) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(""), partnerName);
        json.put(StringDecoder.decode(""), className);
        json.put(StringDecoder.decode(""), 30000);
        json.put(StringDecoder.decode(""), 32768);
        json.put(StringDecoder.decode(""), "");
        return json;
    }

    private void a(final h signal, final g.a listener) {
        if (signal.S()) {
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    b_3.E().collectSignal(c, signal, e, listener);
                }
            });
        } else {
            b_3.E().collectSignal(c, signal, e, listener);
        }
    }

    private void a(final JSONArray signals, final JSONObject signalConfig) throws JSONException, InterruptedException {
        final b_2 aggregator = new b_2(signals.length(), f, b_3.A());

        for (int i = 0; i < signals.length(); i++) {
            JSONObject signalObject = signals.getJSONObject(i);
            h signalObj = new h(d_4, signalObject, signalConfig, b_3);
            a(signalObj, aggregator);
        }

        // Delivers whatever has been collected once the timeout elapses.
        long timeoutMs = b_3.a(com.applovin.impl.sdk.c.a.k);
        b_3.S().a(new z(b_3, aggregator), o.a.a_4, timeoutMs);
    }

    private void b(String message, Throwable th) {
        if (v.a()) a(StringDecoder.decode("") + message, th);

        if (f != null) {
            f.a(new JSONArray());
        }
    }

    @Override
    public void run() {
        try {
            String signalConfigJson = b_3.b(com.applovin.impl.sdk.c.d.x, a_5);
            JSONObject signalConfig = new JSONObject(signalConfigJson);
            JSONArray signalCollectorsArray = JsonUtils.getJSONArray(signalConfig, StringDecoder.decode(""), null);
            if (signalCollectorsArray == null || signalCollectorsArray.length() == 0) {
                b(StringDecoder.decode(""), null);
                return;
            }

            a(signalCollectorsArray, signalConfig);
        } catch (JSONException e) {
            b(StringDecoder.decode(""), e);
        } catch (InterruptedException e) {
            b(StringDecoder.decode(""), e);
        } catch (Throwable th) {
            b(StringDecoder.decode(""), th);
        }
    }

    public interface a {

        void a(JSONArray signalArray);
    }

    // Gathers collected signals and reports them once all have arrived or the timeout runs it.
    private static class b_2 implements g.a, Runnable {

        private final Object b;
        private final AtomicBoolean d;
        private final a a_4;
        private final Collection<g> e;
        private final v f;
        private int c;

        private b_2(int pendingCount, a callback, v logger) {
            this.c = pendingCount;
            this.a_4 = callback;
            this.f = logger;

            b = new Object();
            e = new ArrayList<>(pendingCount);
            d = new AtomicBoolean();
        }

        private void a() {
            final Collection<g> copyOfSignals;
            synchronized (b) {
                copyOfSignals = new ArrayList<>(e);
            }

            JSONArray signalArray = new JSONArray();

            for (g signal : copyOfSignals) {
                try {
                    JSONObject signalJson = new JSONObject();

                    h adapterSignal = signal.a();

                    signalJson.put(StringDecoder.decode(""), adapterSignal.L());
                    signalJson.put(StringDecoder.decode(""), adapterSignal.K());
                    signalJson.put(StringDecoder.decode(""), signal.c());
                    signalJson.put(StringDecoder.decode(""), signal.b());

                    JSONObject signalPayloadJson = new JSONObject();
                    if (StringUtils.isValidString(signal.e())) {
                        signalPayloadJson.put(StringDecoder.decode(""), signal.e());
                    } else {
                        signalPayloadJson.put(StringDecoder.decode(""), signal.d());
                    }
                    signalJson.put(StringDecoder.decode(""), signalPayloadJson);

                    signalArray.put(signalJson);

                    if (v.a()) {
                        f.b(StringDecoder.decode(""), StringDecoder.decode("") + adapterSignal);
                    }
                } catch (JSONException ex) {
                    if (v.a()) {
                        f.b(StringDecoder.decode(""), StringDecoder.decode(""), ex);
                    }
                }
            }

            a(signalArray);
        }

        private void a(JSONArray signalArray) {
            if (this.a_4 != null) {
                this.a_4.a(signalArray);
            }
        }

        @Override
        public void a(g signal) {
            boolean immediateCompletion = false;
            synchronized (b) {
                e.add(signal);

                c--;
                if (c < 1) {
                    immediateCompletion = true;
                }
            }

            if (immediateCompletion && d.compareAndSet(false, true)) {
                a();
            }
        }

        @Override
        public void run() {
            if (d.compareAndSet(false, true)) {
                a();
            }
        }
    }
}

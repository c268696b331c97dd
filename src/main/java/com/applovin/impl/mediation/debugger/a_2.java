package com.applovin.impl.mediation.debugger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.applovin.impl.sdk.tasks.o;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.network.b;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.v;
import com.applovin.mediation.MaxDebuggerActivity;
import com.applovin.sdk.AppLovinSdkUtils;
import com.garrilia.story.android.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Manages the {@link MaxDebuggerActivity} and information being passed into it.
 * Responsible for handling 'ad unit ID loading -> start new activity' flow.
 */
public class a_2
        implements b.c<JSONObject> {

    /**
     * Retained across activity lifecycles.
     */
    private static final AtomicBoolean b_3 = new AtomicBoolean();
    private static WeakReference<MaxDebuggerActivity> a_4;

    private final Map<String, com.applovin.impl.mediation.debugger.b.b.b> f;
    private final m c;
    private final v d;
    private final Context k;
    private final AtomicBoolean g;
    private final com.applovin.impl.mediation.debugger.ui.b.b e;
    private boolean j;
    private boolean h;
    private int i;

    public a_2(m sdk) {
        f = new HashMap<>();
        g = new AtomicBoolean();
        i = 2;
        this.c = sdk;
        this.d = sdk.A();
        this.k = sdk.L();
        this.e = new com.applovin.impl.mediation.debugger.ui.b.b(k);
    }

    private List<com.applovin.impl.mediation.debugger.b.b.b> a(final JSONObject response, final m sdk) {
        final JSONArray entries = JsonUtils.getJSONArray(response, StringDecoder.decode(""), new JSONArray());

        final List<com.applovin.impl.mediation.debugger.b.b.b> adUnits = new ArrayList<>(entries.length());
        for (int i = 0; i < entries.length(); i++) {
            final JSONObject adUnitJson = JsonUtils.getJSONObject(entries, i, null);
            if (adUnitJson != null) {
                com.applovin.impl.mediation.debugger.b.b.b adUnit = new com.applovin.impl.mediation.debugger.b.b.b(adUnitJson, sdk);
                adUnits.add(adUnit);
                f.put(adUnit.m(), adUnit);
            }
        }
        Collections.sort(adUnits);

        return adUnits;
    }

    private List<com.applovin.impl.mediation.debugger.b.a.a> a(final JSONObject response, final List<com.applovin.impl.mediation.debugger.b.b.b> adUnits, final m sdk) {
        final JSONArray entries = JsonUtils.getJSONArray(response, StringDecoder.decode(""), new JSONArray());

        final List<com.applovin.impl.mediation.debugger.b.a.a> sources = new ArrayList<>(entries.length());
        for (int i = 0; i < entries.length(); i++) {
            final JSONObject entry = JsonUtils.getJSONObject(entries, i, null);
            if (entry != null) {
                sources.add(new com.applovin.impl.mediation.debugger.b.a.a(entry, f, sdk));
            }
        }
        Collections.sort(sources);

        return sources;
    }

    /**
     * Shows an alert, after a 2 second delay, that offers to open the debugger.
     */
    private void a(final List<com.applovin.impl.mediation.debugger.b.b.b> adUnits) {
        boolean
                hasAdaptersInClasspath = false;
        for (final com.applovin.impl.mediation.debugger.b.b.b adUnit : adUnits) {
            if (adUnit.e()
                    && adUnit.a() == com.applovin.impl.mediation.debugger.b.b.b.a.c) {
                hasAdaptersInClasspath = true;
                break;
            }
        }

        if (hasAdaptersInClasspath) {
            AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity parentActivity = a_2.this.c.af().a();
                    if (parentActivity == null || parentActivity.isFinishing()) return;
                    final AlertDialog alertDialog = new AlertDialog.Builder(parentActivity)
                            .setTitle(StringDecoder.decode(""))
                            .setMessage(StringDecoder.decode(""))
                            .setPositiveButton(StringDecoder.decode(""), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    a_2.this.c();
                                }
                            })
                            .setNegativeButton(StringDecoder.decode(""), null)
                            .create();
                    alertDialog.show();
                }
            }, TimeUnit.SECONDS.toMillis(2));
        }
    }

    private void f() {
        c.af().a(new com.applovin.impl.sdk.utils.a() {

            @Override
            public void onActivityCreated(final Activity activity, final Bundle bundle) {
                if (activity instanceof MaxDebuggerActivity) {
                    v.f(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (a_2.this.g() && a_2.a_4.get() == activity) {
                        // Do nothing if the activity is already running
                    } else {
                        MaxDebuggerActivity debuggerActivity = (MaxDebuggerActivity) activity;
                        a_2.a_4 = new WeakReference<>(debuggerActivity);
                        debuggerActivity.setListAdapter(a_2.this.e, a_2.this.c.af());
                    }
                    a_2.b_3.set(false);
                }
            }

            @Override
            public void onActivityDestroyed(final Activity activity) {
                if (activity instanceof MaxDebuggerActivity) {
                    v.f(StringDecoder.decode(""), StringDecoder.decode(""));
                    a_2.a_4 = null;
                }
            }
        });
    }

    private boolean g() {
        final WeakReference<MaxDebuggerActivity> activityRef = a_4;
        return activityRef != null && activityRef.get() != null;
    }

    public void a() {
        if (g.compareAndSet(false, true)) {
            final com.applovin.impl.mediation.debugger.c.a makeRequest = new com.applovin.impl.mediation.debugger.c.a(this, c);
            c.S().a(makeRequest, o.a.j);
        }
    }

    @Override
    public void a(int statusCode, String reason, JSONObject response) {
        d.e(StringDecoder.decode(""), StringDecoder.decode("") + statusCode);
        v.i(StringDecoder.decode(""), StringDecoder.decode(""));

        e.a(null,
                null,
                null,
                null,
                null,
                c);

        g.set(false);
    }

    @Override
    public void a(JSONObject response, int statusCode) {
        final List<com.applovin.impl.mediation.debugger.b.b.b> adUnits = a(response, c);
        final List<com.applovin.impl.mediation.debugger.b.a.a> sources = a(response, adUnits, c);
        final JSONObject permissions = JsonUtils.getJSONObject(response, StringDecoder.decode(""), null);
        final String termsAndConditionsUrl = JsonUtils.getString(permissions, StringDecoder.decode(""), null);
        final String privacyPolicyUrl = JsonUtils.getString(permissions, StringDecoder.decode(""), null);
        final String publisherTcJwt = JsonUtils.getString(response, StringDecoder.decode(""), null);

        e.a(adUnits,
                sources,
                termsAndConditionsUrl,
                privacyPolicyUrl,
                publisherTcJwt,
                c
        );

        if (b()) {
            AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    a_2.this.c();
                }
            }, TimeUnit.SECONDS.toMillis(i));
        } else {
            a(adUnits);
        }
    }

    //
    // Debugger activity cycle
    //

    public void a(boolean autoRefresh, int retryDelaySeconds) {
        this.h = autoRefresh;
        this.i = retryDelaySeconds;
    }

    public boolean b() {
        return h;
    }

    public void c() {
        a();
        if (g() || !b_3.compareAndSet(false, true)) {
            v.i(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if (!j) {
            f();
            j = true;
        }
        final Intent intent = new Intent(k, MaxDebuggerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        v.f(StringDecoder.decode(""), StringDecoder.decode(""));
        k.startActivity(intent);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + e + StringDecoder.decode("");
    }
}

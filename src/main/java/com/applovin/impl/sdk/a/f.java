package com.applovin.impl.sdk.a;

import android.content.Context;
import android.util.Log;

import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.v;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;
import com.iab.omid.library.applovin.Omid;
import com.iab.omid.library.applovin.ScriptInjector;
import com.iab.omid.library.applovin.adsession.Partner;
import com.garrilia.story.android.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class f {
    private String c;
    private final m a_4;
    private final Context b_3;

    public f(m sdkCore) {
        this.a_4 = sdkCore;
        this.b_3 = sdkCore.L();
    }

    public String a(String str) {
        try {
            return ScriptInjector.injectScriptContentIntoHtml(this.c, str);
        } catch (Throwable th) {
            if (v.a()) {
                this.a_4.A().b(StringDecoder.decode(""), StringDecoder.decode(""), th);
            }
            return str;
        }
    }

    public void a() {
        if (this.a_4.a(com.applovin.impl.sdk.c.b.aq).booleanValue()) {
            if (v.a()) {
                this.a_4.A().b(StringDecoder.decode(""), StringDecoder.decode("") + c() + StringDecoder.decode(""));
            }
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Omid.activate(f.this.b_3);
                    if (v.a()) {
                        f.this.a_4.A().b(StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode(f.this.b() ? "" : "") + StringDecoder.decode("") + (System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(""));
                    }
                    // Load the bundled OM SDK script so it can later be injected into ad HTML.
                    BufferedReader bufferedReader;
                    try {
                        InputStream inputStream = f.this.b_3.getResources().openRawResource(R.raw.omsdk_v_1_0);
                        bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    } catch (Throwable th) {
                        if (v.a()) {
                            f.this.a_4.A().b(StringDecoder.decode(""), StringDecoder.decode(""), th);
                        }
                        return;
                    }
                    try {
                        StringBuilder sb = new StringBuilder();
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            sb.append(readLine);
                        }
                        f.this.c = sb.toString();
                    } catch (Throwable th) {
                        Log.e(StringDecoder.decode(""), StringDecoder.decode(""), th);
                    } finally {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                        }
                    }
                }
            });
        }
    }

    public boolean b() {
        return Omid.isActive();
    }

    public String c() {
        return Omid.getVersion();
    }

    public Partner d() {
        return Partner.createPartner(this.a_4.a(com.applovin.impl.sdk.c.b.ar), AppLovinSdk.VERSION);
    }

    public String e() {
        return this.c;
    }
}

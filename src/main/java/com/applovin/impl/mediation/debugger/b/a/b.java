package com.applovin.impl.mediation.debugger.b.a;

import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class b {
    private final d a_4;
    private final e b;
    private final List<e> c;
    private final List<com.applovin.impl.mediation.debugger.a.b> d;

    public b(final JSONObject jsonObject, final MaxAdFormat format, final com.applovin.impl.mediation.debugger.b.b.b adUnit, final m sdk) {
        final JSONObject primaryCredentials = JsonUtils.getJSONObject(jsonObject, StringDecoder.decode(""), null);
        if (primaryCredentials != null) {
            this.b = new e(primaryCredentials, sdk);
        } else {
            this.b = null;
        }

        a_4 = new d(JsonUtils.getString(jsonObject, StringDecoder.decode(""), ""),
                JsonUtils.getString(jsonObject, StringDecoder.decode(""), ""),
                primaryCredentials != null,
                adUnit);

        this.d = adUnit.x() ? new ArrayList<com.applovin.impl.mediation.debugger.a.b>() : null;

        final JSONArray credentials = JsonUtils.getJSONArray(jsonObject, StringDecoder.decode(""), new JSONArray());
        this.c = new ArrayList<>(credentials.length());
        for (int i = 0; i < credentials.length(); i++) {
            final JSONObject obj = JsonUtils.getJSONObject(credentials, i, null);
            if (obj != null) {
                this.c.add(new e(obj, sdk));
            }

            if (this.d != null) {
                this.d.add(new com.applovin.impl.mediation.debugger.a.b(JsonUtils.getString(obj, StringDecoder.decode(""), ""), JsonUtils.getJSONObject(obj, StringDecoder.decode(""), null), format));
            }
        }
    }

    public d a() {
        return a_4;
    }

    public e b() {
        return b;
    }

    public boolean c() {
        return b != null;
    }

    public List<e> d() {
        return c;
    }

    public List<com.applovin.impl.mediation.debugger.a.b> e() {
        return d;
    }
}

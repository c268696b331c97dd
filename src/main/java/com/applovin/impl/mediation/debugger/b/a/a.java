package com.applovin.impl.mediation.debugger.b.a;

import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class a
        implements Comparable {
    private final String a_4;
    private final String b;
    private final MaxAdFormat c;
    private final List<c> e;
    private final c d;

    public a(final JSONObject jsonObject, final Map<String, com.applovin.impl.mediation.debugger.b.b.b> adUnitsById, final m sdk) {
        this.a_4 = JsonUtils.getString(jsonObject, StringDecoder.decode(""), "");
        this.b = JsonUtils.getString(jsonObject, StringDecoder.decode(""), "");
        final String adFormat = JsonUtils.getString(jsonObject, StringDecoder.decode(""), null);
        this.c = MaxAdFormat.formatFromString(adFormat);

        c primarySection = null;
        final JSONArray sections = JsonUtils.getJSONArray(jsonObject, StringDecoder.decode(""), new JSONArray());
        this.e = new ArrayList<>(sections.length());
        for (int i = 0; i < sections.length(); i++) {
            final JSONObject object = JsonUtils.getJSONObject(sections, i, null);
            if (object != null) {
                final c section = new c(object, adUnitsById, c, sdk);
                this.e.add(section);

                if (primarySection == null && section.c()) {
                    primarySection = section;
                }
            }
        }

        this.d = primarySection;
    }

    private c g() {
        if (e.isEmpty()) return null;

        return e.get(0);
    }

    public int a(final a other) {
        return b.compareToIgnoreCase(other.b);
    }

    public String a() {
        return a_4;
    }

    public String b() {
        return b;
    }

    public String c() {
        return c != null ? c.getLabel() : StringDecoder.decode("");
    }

    //
    // Comparable Methods
    //

    @Override
    public int compareTo(final Object o) {
        return a((a) o);
    }

    public MaxAdFormat d() {
        return c;
    }

    public c e() {
        if (d == null) {
            return g();
        }

        return d;
    }

    public String f() {
        return StringDecoder.decode("") + b + StringDecoder.decode("") + StringDecoder.decode("") + a_4 + StringDecoder.decode("") + c();
    }
}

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

public class c {
    private final String a_4;
    private final boolean b;
    private final List<b> c;
    private final List<com.applovin.impl.mediation.debugger.a.b> e;
    private final List<b> d;

    c(final JSONObject jsonObject, final Map<String, com.applovin.impl.mediation.debugger.b.b.b> adUnitsById, final MaxAdFormat format, final m sdk) {
        a_4 = JsonUtils.getString(jsonObject, StringDecoder.decode(""), "");
        b = JsonUtils.getBoolean(jsonObject, StringDecoder.decode(""), false);
        c = a(StringDecoder.decode(""), jsonObject, adUnitsById, format, sdk);
        d = a(StringDecoder.decode(""), jsonObject, adUnitsById, format, sdk);


        b foundDebugNetwork = null;
        for (final b network : this.d) {
            if (network.a().c().x()) {
                foundDebugNetwork = network;
                break;
            }
        }

        e = foundDebugNetwork != null ? foundDebugNetwork.e() : null;
    }

    private List<b> a(final String arrayKey, final JSONObject parent, final Map<String, com.applovin.impl.mediation.debugger.b.b.b> adUnitsById, final MaxAdFormat format, final m sdk) {
        final List<b> networks = new ArrayList<>();
        final JSONArray networksArray = JsonUtils.getJSONArray(parent, arrayKey, new JSONArray());
        for (int i = 0; i < networksArray.length(); i++) {
            final JSONObject adUnitObject = JsonUtils.getJSONObject(networksArray, i, null);
            if (adUnitObject != null) {
                final String adUnitId = JsonUtils.getString(adUnitObject, StringDecoder.decode(""), "");
                final com.applovin.impl.mediation.debugger.b.b.b adUnit = adUnitsById.get(adUnitId);

                if (adUnit != null) {
                    networks.add(new b(adUnitObject, format, adUnit, sdk));
                }
            }
        }
        return networks;
    }

    public List<b> a() {
        return c;
    }

    public List<b> b() {
        return d;
    }

    public boolean c() {
        return b;
    }

    public List<com.applovin.impl.mediation.debugger.a.b> d() {
        return e;
    }
}

package com.applovin.impl.mediation.d;

import com.applovin.impl.sdk.settings.d;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.h;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public class b extends h
{
    // Keys stripped from the copy before it is stored
    private static final String[] a_5 =
            {
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode("")
            };
    private static final String[] b =
            {
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
            };

    public static String a(final m sdk) {
        return a(sdk.a(com.applovin.impl.sdk.c.a.c), StringDecoder.decode(""), sdk);
    }

    public static void a(final JSONObject jsonObject, final m sdk) {
        if (JsonUtils.valueExists(jsonObject, StringDecoder.decode(""))) {
            final JSONObject shallowCopy = JsonUtils.shallowCopy(jsonObject);
            JsonUtils.removeObjectsForKeys(shallowCopy, a_5);
            sdk.a(d.x, shallowCopy.toString());
        }
    }

    public static String b(final m sdk) {
        return a(sdk.a(com.applovin.impl.sdk.c.a.d), StringDecoder.decode(""), sdk);
    }

    public static void b(final JSONObject jsonObject, final m sdk) {
        if (jsonObject.length() == 0) {
            return;
        }
        if (!JsonUtils.valueExists(jsonObject, StringDecoder.decode("")) && !JsonUtils.valueExists(jsonObject,
                StringDecoder.decode(""))) {
            sdk.b(d.y);
        } else {
            final JSONObject shallowCopy = JsonUtils.shallowCopy(jsonObject);
            JsonUtils.removeObjectsForKeys(shallowCopy, b);
            sdk.a(d.y, shallowCopy.toString());
        }
    }

    public static String c(final m sdk) {
        return a(sdk.a(com.applovin.impl.sdk.c.a.c), StringDecoder.decode(""), sdk);
    }

    public static String d(final m sdk) {
        return a(sdk.a(com.applovin.impl.sdk.c.a.d), StringDecoder.decode(""), sdk);
    }
}

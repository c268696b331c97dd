package com.applovin.impl.mediation.d;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.tasks.o;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.v;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class c
{
    private static final Object d;
    private static final TreeMap<String, String> a_4;
    private static final List<String> b;
    private static JSONArray c;
    
    public static o.a a(final MaxAdFormat maxAdFormat) {
        if (maxAdFormat == MaxAdFormat.INTERSTITIAL) {
            return o.a.o;
        }
        if (maxAdFormat == MaxAdFormat.REWARDED) {
            return o.a.p;
        }
        if (maxAdFormat == MaxAdFormat.REWARDED_INTERSTITIAL) {
            return o.a.q;
        }
        return o.a.n;
    }
    
    // A negative width means the full display width; any reflection failure falls back to the format's size
    public static AppLovinSdkUtils.Size a(int pxToDp, final MaxAdFormat maxAdFormat, final Context context) {
        try {
            if (pxToDp < 0) {
                Display display;
                if (context instanceof Activity) {
                    display = ((Activity)context).getWindowManager().getDefaultDisplay();
                }
                else {
                    display = ((WindowManager)context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
                }
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                pxToDp = AppLovinSdkUtils.pxToDp(context, displayMetrics.widthPixels);
            }
            final Class<?> forName = Class.forName(StringDecoder.decode(""));
            final Method method = forName.getMethod(StringDecoder.decode(""), Context.class, Integer.TYPE);
            final Method widthMethod = forName.getMethod(StringDecoder.decode(""));
            final Method heightMethod = forName.getMethod(StringDecoder.decode(""));
            final Object invoke = method.invoke(null, context, pxToDp);
            return new AppLovinSdkUtils.Size((Integer)widthMethod.invoke(invoke), (Integer)heightMethod.invoke(invoke));
        }
        catch (Throwable t) {
            return maxAdFormat.getSize();
        }
    }
    
    public static JSONArray a(final m sdk) {
        if (c != null) {
            b(sdk);
            return c;
        }
        c = new JSONArray();
        for (final String s : b) {
            final MaxAdapter adapter = b(s, sdk);
            if (adapter == null) {
                continue;
            }
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), a_4.get(s));
                jsonObject.put(StringDecoder.decode(""), s);
                jsonObject.put(StringDecoder.decode(""), adapter.getSdkVersion());
                jsonObject.put(StringDecoder.decode(""), adapter.getAdapterVersion());
            }
            catch (Throwable t) {}
            synchronized (d) {
                c.put(jsonObject);
            }
        }
        return c;
    }
    
    public static JSONObject a(final String s, final m sdkCore) {
        final JSONArray adapterInfos = a(sdkCore);
        for (int i = 0; i < adapterInfos.length(); ++i) {
            final JSONObject jsonObject = JsonUtils.getJSONObject(adapterInfos, i, null);
            if (jsonObject != null) {
                if (s.equals(JsonUtils.getString(jsonObject, StringDecoder.decode(""), null))) {
                    return jsonObject;
                }
            }
        }
        return null;
    }
    
    public static boolean a(final Object o) {
        return o instanceof e && StringUtils.isValidString(((e)o).N());
    }
    
    public static boolean b(final Object o) {
        return o instanceof com.applovin.impl.mediation.a.a && StringDecoder.decode("").equals(((com.applovin.impl.mediation.a.a)o).M());
    }
    
    public static MaxAdapter b(final String s, final m sdkCore) {
        if (TextUtils.isEmpty(s)) {
            if (v.a()) {
                sdkCore.A().e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return null;
        }
        try {
            final Class<MaxAdapter> clazz = MaxAdapter.class;
            final Class<?> forName = Class.forName(s);
            if (clazz.isAssignableFrom(forName)) {
                return (MaxAdapter)forName.getConstructor(AppLovinSdk.class).newInstance(sdkCore.Y());
            }
            if (v.a()) {
                sdkCore.A().e(StringDecoder.decode(""), s + StringDecoder.decode("") + MaxAdapter.class.getName() + StringDecoder.decode(""));
            }
        }
        catch (ClassNotFoundException ex) {}
        catch (Throwable t) {
            if (v.a()) {
                sdkCore.A().b(StringDecoder.decode(""), StringDecoder.decode("") + s, t);
            }
        }
        return null;
    }
    
    // Fills in SDK versions that were missing when the cache was built
    private static void b(final m sdkCore) {
        for (int i = 0; i < c.length(); ++i) {
            final JSONObject jsonObject = JsonUtils.getJSONObject(c, i, null);
            final String string = JsonUtils.getString(jsonObject, StringDecoder.decode(""), "");
            if (!StringUtils.isValidString(JsonUtils.getString(jsonObject, StringDecoder.decode(""), ""))) {
                final MaxAdapter adapter = b(string, sdkCore);
                if (adapter == null) {
                    continue;
                }
                final String sdkVersion = adapter.getSdkVersion();
                if (!StringUtils.isValidString(sdkVersion)) {
                    continue;
                }
                synchronized (d) {
                    JsonUtils.putString(jsonObject, StringDecoder.decode(""), sdkVersion);
                }
            }
        }
    }
    
    static {
        d = new Object();
        (a_4 = new TreeMap<String, String>()).put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        a_4.put(StringDecoder.decode(""), StringDecoder.decode(""));
        b = new ArrayList<String>(a_4.keySet());
    }
}

package com.applovin.impl.mediation.a;

import android.os.Bundle;

import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds a local and a server parameter set, each guarded by its own lock, along with extra parameters.
 */
public class f {
    protected final m b_3;
    /** Local parameters, guarded by the local lock. */
    private final JSONObject c;
    /** Server parameters, guarded by the server lock. */
    private final JSONObject a_4;
    /** Extra parameters given at construction. */
    private final Map<String, Object> d;
    /** The placement. */
    private String g;
    /** Value set through e(String). */
    private String h;

    private final Object e = new Object();
    private final Object f = new Object();

    public f(Map<String, Object> extraParameters, JSONObject localParameters, JSONObject serverParameters, m sdk) {
        if (sdk == null) throw new IllegalArgumentException(StringDecoder.decode(""));
        if (serverParameters == null) throw new IllegalArgumentException(StringDecoder.decode(""));
        if (localParameters == null) throw new IllegalArgumentException(StringDecoder.decode(""));

        this.b_3 = sdk;
        this.a_4 = serverParameters;
        this.c = localParameters;
        this.d = extraParameters;
    }

    /**
     * Returns the mute state, resolved from the local value, then the server value, then the SDK setting.
     */
    private int a() {
        // A local value overrides the server value.
        int localMuteState = b(StringDecoder.decode(""), a(StringDecoder.decode(""), b_3.a(com.applovin.impl.sdk.c.a.K).intValue()));

        return localMuteState;
    }

    /**
     * Returns the server parameters.
     */
    protected JSONObject I() {
        synchronized (f) {
            return a_4;
        }
    }

    /**
     * Returns the local parameters.
     */
    protected JSONObject J() {
        synchronized (e) {
            return c;
        }
    }

    public String K() {
        return b(StringDecoder.decode(""), (String) null);
    }

    public String L() {
        return b(StringDecoder.decode(""), (String) null);
    }

    public String M() {
        return L().split(StringDecoder.decode(""))[0];
    }

    public boolean N() {
        return b(StringDecoder.decode(""), false);
    }

    public Boolean O() {
        // A valid value among the SDK's extra parameters takes precedence
        String mutableExtraValue = (String) b_3.p().getExtraParameters().get(StringDecoder.decode(""));
        if (StringUtils.isValidString(mutableExtraValue)) {
            return Boolean.valueOf(mutableExtraValue);
        }

        // Check if there's a local value
        if (b(StringDecoder.decode(""))) {
            return b(StringDecoder.decode(""), false);
        }

        // Fallback to server value set
        return a(StringDecoder.decode(""), (Boolean) null);
    }

    public Boolean P() {
        // A valid value among the SDK's extra parameters takes precedence
        String mutableExtraValue = (String) b_3.p().getExtraParameters().get(StringDecoder.decode(""));
        if (StringUtils.isValidString(mutableExtraValue)) {
            return Boolean.valueOf(mutableExtraValue);
        }

        // Check if there's a local value
        if (b(StringDecoder.decode(""))) {
            return b(StringDecoder.decode(""), false);
        }

        // Fallback to server value set
        return a(StringDecoder.decode(""), (Boolean) null);
    }

    public Boolean Q() {
        // A valid value among the SDK's extra parameters takes precedence
        String mutableExtraValue = (String) b_3.p().getExtraParameters().get(StringDecoder.decode(""));
        if (StringUtils.isValidString(mutableExtraValue)) {
            return Boolean.valueOf(mutableExtraValue);
        }

        // Check if there's a local value
        if (b(StringDecoder.decode(""))) {
            return b(StringDecoder.decode(""), false);
        }

        // Fallback to server value set
        return a(StringDecoder.decode(""), (Boolean) null);
    }

    public String R() {
        return b(StringDecoder.decode("")) ? b(StringDecoder.decode(""), (String) null) : a(StringDecoder.decode(""), (String) null);
    }

    public boolean S() {
        return b(StringDecoder.decode(""), true);
    }

    public Map<String, Object> T() {
        return d;
    }

    /**
     * Returns a bundle built from a local JSON object, with the mute flag and two server values added.
     */
    public Bundle U() {
        Bundle parameterBundle;

        Object localParamsObject = c(StringDecoder.decode(""));
        if (localParamsObject instanceof JSONObject) {
            JSONObject localParams = a(StringDecoder.decode(""), (JSONObject) null);
            parameterBundle = JsonUtils.toBundle(localParams);
        } else {
            parameterBundle = new Bundle();
        }

        // -1 leaves the flag unset, 2 uses the SDK's mute setting, any other value stores whether it equals 0.
        int muteState = a();
        if (muteState != -1) {
            if (muteState == 2) {
                parameterBundle.putBoolean(StringDecoder.decode(""), b_3.p().isMuted());
            } else {
                parameterBundle.putBoolean(StringDecoder.decode(""), muteState == 0);
            }
        }

        if (!parameterBundle.containsKey(StringDecoder.decode(""))) {
            parameterBundle.putLong(StringDecoder.decode(""), a(StringDecoder.decode(""), 0L));
        }

        if (!parameterBundle.containsKey(StringDecoder.decode(""))) {
            parameterBundle.putString(StringDecoder.decode(""), a(StringDecoder.decode(""), ""));
        }

        return parameterBundle;
    }

    public Bundle V() {
        return BundleUtils.getBundle(StringDecoder.decode(""), new Bundle(), U());
    }

    public long W() {
        return b(StringDecoder.decode(""), b_3.a(com.applovin.impl.sdk.c.a.l).longValue());
    }

    public long X() {
        return b(StringDecoder.decode(""), -1L);
    }

    public long Y() {
        return b(StringDecoder.decode(""), 0L);
    }

    public String Z() {
        return h;
    }

    protected float a(String key, float defaultValue) {
        synchronized (e) {
            return JsonUtils.getFloat(c, key, defaultValue);
        }
    }

    protected int a(String key, int defaultValue) {
        synchronized (f) {
            return JsonUtils.getInt(a_4, key, defaultValue);
        }
    }

    protected long a(String key, long defaultValue) {
        synchronized (f) {
            return JsonUtils.getLong(a_4, key, defaultValue);
        }
    }

    protected Boolean a(String key, Boolean defaultValue) {
        synchronized (f) {
            return JsonUtils.getBoolean(a_4, key, defaultValue);
        }
    }

    protected String a(String key, String defaultValue) {
        synchronized (f) {
            return JsonUtils.getString(a_4, key, defaultValue);
        }
    }

    protected JSONArray a(String key, JSONArray defaultValue) {
        synchronized (f) {
            return JsonUtils.getJSONArray(a_4, key, defaultValue);
        }
    }

    protected JSONObject a(String key, JSONObject defaultValue) {
        synchronized (e) {
            return JsonUtils.getJSONObject(c, key, defaultValue);
        }
    }

    protected void a(String key, Object value) {
        synchronized (e) {
            JsonUtils.putObject(c, key, value);
        }
    }

    protected int b(String key, int defaultValue) {
        synchronized (e) {
            return JsonUtils.getInt(c, key, defaultValue);
        }
    }

    protected long b(String key, long defaultValue) {
        synchronized (e) {
            return JsonUtils.getLong(c, key, defaultValue);
        }
    }

    protected Boolean b(String key, Boolean defaultValue) {
        synchronized (e) {
            return JsonUtils.getBoolean(c, key, defaultValue);
        }
    }

    protected String b(String key, String defaultValue) {
        synchronized (e) {
            return JsonUtils.getString(c, key, defaultValue);
        }
    }

    protected JSONArray b(String key, JSONArray defaultValue) {
        synchronized (e) {
            return JsonUtils.getJSONArray(c, key, defaultValue);
        }
    }

    protected boolean b(String key) {
        synchronized (e) {
            return c.has(key);
        }
    }

    protected Object c(String key) {
        synchronized (e) {
            return c.opt(key);
        }
    }

    protected void c(String key, int value) {
        synchronized (e) {
            JsonUtils.putInt(c, key, value);
        }
    }

    protected void c(String key, long value) {
        synchronized (e) {
            JsonUtils.putLong(c, key, value);
        }
    }

    protected void c(String key, String value) {
        synchronized (e) {
            JsonUtils.putString(c, key, value);
        }
    }

    public void d(String placement) {
        this.g = placement;
    }

    public void e(String value) {
        this.h = value;
    }

    public List<String> f(String key) {
        if (key == null) throw new IllegalArgumentException(StringDecoder.decode(""));

        JSONArray serverList = a(key, new JSONArray());
        JSONArray localList = b(key, new JSONArray());

        List<String> serverOptList = JsonUtils.optList(serverList, Collections.<String>emptyList());
        List<String> localOptList = JsonUtils.optList(localList, Collections.<String>emptyList());

        List<String> combinedList = new ArrayList<>(serverOptList.size() + localOptList.size());
        combinedList.addAll(serverOptList);
        combinedList.addAll(localOptList);

        return combinedList;
    }

    public String g(String key) {
        String value = b(key, "");

        if (StringUtils.isValidString(value)) {
            return value;
        } else {
            value = a(key, "");
            return value;
        }
    }

    public String getAdUnitId() {
        String value = a(StringDecoder.decode(""), "");
        return value;
    }

    public String getPlacement() {
        return g;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + K() +
                StringDecoder.decode("") + L() +
                StringDecoder.decode("") + N() +
                '}';
    }
}

// Stand-in for MMKV (Tencent's key-value store): its core is a native library built for Android only,
// which the JVM host cannot load. It keeps each store's values in the app's SharedPreferences under
// "mmkv.<id>", with MMKV's calls: initialize once, then the default store's typed encode/decode.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.Map;
import java.util.Set;

public final class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static Context appContext;
    private static MMKV defaultStore;
    private final String name;

    private MMKV(String name) {
        this.name = name;
    }

    /** Must be called once, as the application does at start (a new process); answers the stores' root folder. */
    public static synchronized String initialize(Context context) {
        defaultStore = null;
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultStore == null) {
            defaultStore = new MMKV("mmkv.mmkv.default");
        }
        return defaultStore;
    }

    public boolean encode(String key, boolean value) { return prefs().edit().putBoolean(key, value).commit(); }

    public boolean encode(String key, int value) { return prefs().edit().putInt(key, value).commit(); }

    public boolean encode(String key, long value) { return prefs().edit().putLong(key, value).commit(); }

    public boolean encode(String key, float value) { return prefs().edit().putFloat(key, value).commit(); }

    public boolean encode(String key, double value) {
        return prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, String value) { return prefs().edit().putString(key, value).commit(); }

    public boolean encode(String key, Set<String> value) { return prefs().edit().putStringSet(key, value).commit(); }

    public boolean encode(String key, byte[] value) {
        return prefs().edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) { return read(() -> prefs().getBoolean(key, defaultValue), defaultValue); }

    public int decodeInt(String key, int defaultValue) { return read(() -> prefs().getInt(key, defaultValue), defaultValue); }

    public long decodeLong(String key, long defaultValue) { return read(() -> prefs().getLong(key, defaultValue), defaultValue); }

    public String decodeString(String key) { return read(() -> prefs().getString(key, null), null); }

    public String decodeString(String key, String defaultValue) { return read(() -> prefs().getString(key, defaultValue), defaultValue); }

    public Set<String> decodeStringSet(String key) { return read(() -> prefs().getStringSet(key, null), null); }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) { return read(() -> prefs().getStringSet(key, defaultValue), defaultValue); }

    /** The store of the running process: the application that initialize was last given. */
    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** MMKV keeps values without their type: one written as another type reads as the default. */
    private static <T> T read(java.util.function.Supplier<T> value, T defaultValue) {
        try {
            return value.get();
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean containsKey(String key) { return prefs().contains(key); }

    public void removeValueForKey(String key) { prefs().edit().remove(key).commit(); }

    // SharedPreferences and its Editor, which MMKV also is.
    @Override public Map<String, ?> getAll() { return prefs().getAll(); }
    @Override public String getString(String key, String defValue) { return read(() -> prefs().getString(key, defValue), defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return read(() -> prefs().getStringSet(key, defValues), defValues); }
    @Override public int getInt(String key, int defValue) { return read(() -> prefs().getInt(key, defValue), defValue); }
    @Override public long getLong(String key, long defValue) { return read(() -> prefs().getLong(key, defValue), defValue); }
    @Override public float getFloat(String key, float defValue) { return read(() -> prefs().getFloat(key, defValue), defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return read(() -> prefs().getBoolean(key, defValue), defValue); }
    @Override public boolean contains(String key) { return prefs().contains(key); }
    @Override public Editor edit() { return this; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs().registerOnSharedPreferenceChangeListener(listener); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs().unregisterOnSharedPreferenceChangeListener(listener); }
    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { removeValueForKey(key); return this; }
    @Override public Editor clear() { prefs().edit().clear().commit(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}

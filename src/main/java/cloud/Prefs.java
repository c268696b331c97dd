package cloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import renvolix.MemoryPreferences;

public final class Prefs {
    public static final Prefs instance = new Prefs();
    private static final String prefsName = StringDecoder.decode(new byte[]{});

    private Prefs() {
    }

    public static String getString2(Context ctx, String key, String defValue) {
        return MemoryPreferences.getInstance(ctx, prefsName).getString(key, defValue);
    }

    public static void putAll(Context ctx, Bundle extras) {
        SharedPreferences.Editor editor = MemoryPreferences.getInstance(ctx, prefsName).edit();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof Integer) {
                editor.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                editor.putLong(key, ((Number) value).longValue());
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, ((Boolean) value).booleanValue());
            }
        }
        editor.commit();
    }

    public static void putInt2(Context ctx, String key, int value) {
        MemoryPreferences.getInstance(ctx, prefsName).edit().putInt(key, value).commit();
    }

    public static void putLong2(Context ctx, String key, long value) {
        MemoryPreferences.getInstance(ctx, prefsName).edit().putLong(key, value).commit();
    }

    public static void putBoolean2(Context ctx, String key, boolean value) {
        MemoryPreferences.getInstance(ctx, prefsName).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean2(Context ctx, String key) {
        return MemoryPreferences.getInstance(ctx, prefsName).getBoolean(key, false);
    }

    public static int getInt2(Context ctx, String key) {
        return MemoryPreferences.getInstance(ctx, prefsName).getInt(key, 0);
    }

    public static long getLong2(Context ctx, String key, long defValue) {
        return MemoryPreferences.getInstance(ctx, prefsName).getLong(key, defValue);
    }

    public static void putString2(Context ctx, String key, String value) {
        MemoryPreferences.getInstance(ctx, prefsName).edit().putString(key, value).apply();
    }
}

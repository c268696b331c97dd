package hera.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

/**
 * SharedPrefs store
 */
public final class PrefsStore {
    /**
     * Always reports as enabled.
     */
    public static boolean isEnabled(Context context) {
        return true;
    }

    public static void setFlag(Context context, boolean enabled) {
        SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
        editor.putBoolean(StringDecoder.decode(""), enabled);
        editor.commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        return prefs.getString(key, null);
    }


    public static int getInt(Context context, String key, int def) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        return prefs.getInt(key, def);
    }

    public static void setInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static long getLong(Context context, String key, long def) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        return prefs.getLong(key, def);
    }

    public static long getLastCrashTime(Context context) {
        return PrefsStore.getLong(context, StringDecoder.decode(""), 0);
    }

    public static void setLastCrashTime(Context context, long time) {
        SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
        editor.putLong(StringDecoder.decode(""), time);
        editor.commit();
    }

    public static void setLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getTimeMillis(Context context) {
        return PrefsStore.getLong(context, StringDecoder.decode(""), 0);
    }

    public static boolean getState(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        return prefs.getBoolean(StringDecoder.decode(""), true);
    }

    public static void setLastLaunchTime(Context context, long time) {
        SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
        editor.putLong(StringDecoder.decode(""), time);
        editor.commit();
    }

    public static int getCounter(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        return prefs.getInt(StringDecoder.decode(""), 0);
    }

    public static void clearCounter(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        prefs.edit().remove(StringDecoder.decode("")).apply();
    }

    public static void incrementCounter(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        int count = prefs.getInt(StringDecoder.decode(""), 0);
        prefs.edit().putInt(StringDecoder.decode(""), count + 1).apply();
    }

    public static boolean updateVersion(Context context, String sessionId, int versionCode) {
        boolean updated = false;
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        final String keySession = StringDecoder.decode("");
        String sidPrev = prefs.getString(keySession, null);
        if (TextUtils.isEmpty(sidPrev)) {
            // Set the current session
            editor.putString(keySession, sessionId);
            final String keyCode = StringDecoder.decode("");
            editor.putInt(keyCode, versionCode);
            updated = true;
        } else {
            // Compare the app version code
            final String keyCode = StringDecoder.decode("");
            int prevCode = prefs.getInt(keyCode, -1);
            if (versionCode != prevCode) {
                // 1.版本码不同 保存新的会话 ID
                editor.putString(keySession, sessionId);
                editor.putInt(keyCode, versionCode);
                // 2.保存上个会话 ID
                final String keySessionPrev = StringDecoder.decode("");
                editor.putString(keySessionPrev, sidPrev);
                // 3.保存上个版本码
                final String keyVersionPrev = StringDecoder.decode("");
                editor.putInt(keyVersionPrev, prevCode);
                updated = true;
            }
        }
        editor.apply();
        return updated;
    }
}

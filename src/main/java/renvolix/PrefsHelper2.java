package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

import com.garrilia.story.android.StringDecoder;

public class PrefsHelper2 {
    public static String buildPrefsName(Context ctx, String channel) {
        String pkgName = ctx.getPackageName();

        String flavor = ValueReader.getExtraValue(StringDecoder.decode(""), StringDecoder.decode(""));
        if (TextUtils.isEmpty(flavor)) {
            return StringDecoder.decode("") + channel +StringDecoder.decode("") + pkgName;
        }
        return StringDecoder.decode("") + channel + StringDecoder.decode("") + pkgName + StringDecoder.decode("") + flavor;
    }

    public static void putLong(Context ctx, String channel, String key, long  val) {
        if (ctx == null || TextUtils.isEmpty(channel) || TextUtils.isEmpty(key)) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        SharedPreferences prefs = getPrefs(ctx, channel);
        if (prefs != null){
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, val);
            editor.commit();
        }
    }

    public static void putString(Context ctx, String channel, String key, String  val) {
        if (ctx == null || TextUtils.isEmpty(channel) || TextUtils.isEmpty(key)) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        SharedPreferences prefs = getPrefs(ctx, channel);
        if (prefs != null){
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, val);
            editor.commit();
        }
    }

    public static void remove(Context ctx, String channel, String... keys) {
        if ((ctx == null) || (TextUtils.isEmpty(channel))) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        if (keys == null) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        SharedPreferences prefs = getPrefs(ctx, channel);
        if (prefs != null){
            SharedPreferences.Editor editor = prefs.edit();
            if (keys.length == 0) {
                editor.clear();
                editor.commit();
            } else {
                for (String key : keys) {
                    if (prefs.contains(key)) {
                        editor.remove(key);
                        editor.commit();
                    }
                }
            }
        }
    }
    public static long getLong(Context ctx, String channel, String key, long defaultValue) {
        if (ctx == null || TextUtils.isEmpty(channel) || TextUtils.isEmpty(key)) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return defaultValue;
        }

        SharedPreferences prefs = getPrefs(ctx, channel);
        return (prefs != null) ? prefs.getLong(key, defaultValue) : defaultValue;
    }

    public static String getString(Context ctx, String channel, String key, String defaultValue) {
        if (ctx == null || TextUtils.isEmpty(channel) || TextUtils.isEmpty(key)) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return defaultValue;
        }

        SharedPreferences prefs = getPrefs(ctx, channel);
        return (prefs != null) ? prefs.getString(key,  defaultValue) : defaultValue;
    }

    public static Map<String, ?> getAll3(Context ctx, String channel) {
        SharedPreferences prefs = getPrefs(ctx, channel);
        return prefs.getAll();
    }

    private static SharedPreferences getPrefs(Context ctx, String channel) {
        return ctx.getSharedPreferences(buildPrefsName(ctx, channel), Context.MODE_PRIVATE);
    }
}

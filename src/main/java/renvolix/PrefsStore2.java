package renvolix;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrilia.story.android.StringDecoder;

@Deprecated
public class PrefsStore2 {
    public static final String prefsName = StringDecoder.decode("");

    private static SharedPreferences prefs(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        return applicationContext.getSharedPreferences(StringDecoder.decode(""), 4);
    }

    public static String getStringPref(Context context, String name, String defValue) {
        return prefs(context).getString(name, defValue);
    }

    public static boolean getBoolPref(Context context, String name, boolean defValue) {
        return prefs(context).getBoolean(name, defValue);
    }

    public static void putStringPref(Context context, String name, String value) {
        SharedPreferences.Editor edit = prefs(context).edit();
        edit.putString(name, value);
        edit.commit();
    }

    public static void putBoolPref(Context context, String name, boolean value) {
        SharedPreferences.Editor edit = prefs(context).edit();
        edit.putBoolean(name, value);
        edit.commit();
    }
}

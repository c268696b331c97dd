package renvolix;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrilia.story.android.StringDecoder;

public class PrefsUtils {
    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt3(Context context, String str, int i) {
        return getPrefs(context).getInt(str, i);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static long getLong3(Context context, String key, long value) {
        return getPrefs(context).getLong(key, value);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(StringDecoder.decode(""), 0);
    }
}

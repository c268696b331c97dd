/*
 * Reads and writes entries in one preferences file, obtained through SharedPreferencesCache under
 * PREFS_NAME. StringDecoder.decode produces that name when the class initializes.
 */
package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import com.garrilia.story.android.StringDecoder;

public abstract class PrefsHelper {
    public static final String PREFS_NAME = StringDecoder.decode(new byte[]{54, -58, -10, 87, 70});

    public static long getLong2(Context context, String str, long j) {
        return SharedPreferencesCache.getInstance(context, PREFS_NAME).getLong(str, j);
    }

    public static void saveBundle(Context context, Bundle bundle) {
        SharedPreferences.Editor editorEdit = SharedPreferencesCache.getInstance(context, PREFS_NAME).edit();
        // Only Integer, Long, String and Boolean values are copied; null values and values of
        // other types are skipped. Keys absent from the bundle keep their stored values.
        for (String str : bundle.keySet()) {
            Object obj = bundle.get(str);
            if (obj instanceof Integer) {
                editorEdit.putInt(str, ((Number) obj).intValue());
            } else if (obj instanceof Long) {
                editorEdit.putLong(str, ((Number) obj).longValue());
            } else if (obj instanceof String) {
                editorEdit.putString(str, (String) obj);
            } else if (obj instanceof Boolean) {
                editorEdit.putBoolean(str, ((Boolean) obj).booleanValue());
            }
        }
        // commit writes synchronously on the calling thread.
        editorEdit.commit();
    }
}

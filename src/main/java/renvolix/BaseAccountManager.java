package renvolix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account part's stored values that AccountManager2 falls back on: strings kept in the
 * preference file that the manager is made with (its name hidden, as the manager's keys are).
 */
public class BaseAccountManager {
    public final Context context;
    public final String prefName;
    public final String tag;
    public final boolean debug;

    public BaseAccountManager(Context context, String prefName, String tag, boolean debug) {
        this.context = context;
        this.prefName = prefName;
        this.tag = tag;
        this.debug = debug;
    }

    public final String getStoredValue(String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }
}

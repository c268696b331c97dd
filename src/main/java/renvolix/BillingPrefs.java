package renvolix;

import android.content.SharedPreferences;

/**
 * The holder of the "billing" shared preferences, where the billing code keeps the purchased
 * product ids and their times. BillingManager2 and CommonUtils4 create the one instance from the
 * first context that they see and read and write the preferences through it.
 */
public final class BillingPrefs {
    public static volatile BillingPrefs instance;
    public final int kind;
    public SharedPreferences prefs;

    public BillingPrefs(int kind) {
        this.kind = kind;
    }
}

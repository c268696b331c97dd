package renvolix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The holder of the "billing" shared preferences, where the billing code keeps the purchased
 * product ids and their times. BillingManager2 and the methods below create the one instance from the
 * first context that they see and read and write the preferences through it.
 */
public final class BillingPrefs {
    public static volatile BillingPrefs instance;
    public final int kind;
    public SharedPreferences prefs;
    /** What a callback of this kind acts on (TemplateUseManager's sd export, kind 21). */
    public Object tracker;

    public BillingPrefs(int kind) {
        this.kind = kind;
    }

    public BillingPrefs(Object tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    /**
     * Lazily creates the BillingPrefs singleton from the first context seen; if that context was
     * null, prefs stay null, none of these four methods retries, and j is returned.
     */
    public static final long getLongPref(Context context, String str, long j) {
        if (BillingPrefs.instance == null) {
            synchronized (BillingPrefs.class) {
                if (BillingPrefs.instance == null) {
                    BillingPrefs billingPrefs = new BillingPrefs(0);
                    billingPrefs.prefs = context != null ? context.getSharedPreferences("billing", 0) : null;
                    BillingPrefs.instance = billingPrefs;
                }
            }
        }
        SharedPreferences prefs = (SharedPreferences) BillingPrefs.instance.prefs;
        if (prefs != null) {
            return prefs.getLong(str, j);
        }
        return j;
    }

    /**
     * Returns an empty string when prefs are unavailable or hold no value for str.
     */
    public static final String getStringPref(Context context, String str) {
        if (BillingPrefs.instance == null) {
            synchronized (BillingPrefs.class) {
                if (BillingPrefs.instance == null) {
                    BillingPrefs billingPrefs = new BillingPrefs(0);
                    billingPrefs.prefs = context != null ? context.getSharedPreferences("billing", 0) : null;
                    BillingPrefs.instance = billingPrefs;
                }
            }
        }
        SharedPreferences prefs = (SharedPreferences) BillingPrefs.instance.prefs;
        if (prefs != null) {
            String string = prefs.getString(str, "");
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    /**
     * commit writes synchronously on the calling thread, and its success flag is not checked.
     */
    public static final void putLongPref(Context context, String str, long j) {
        if (BillingPrefs.instance == null) {
            synchronized (BillingPrefs.class) {
                if (BillingPrefs.instance == null) {
                    BillingPrefs billingPrefs = new BillingPrefs(0);
                    billingPrefs.prefs = context != null ? context.getSharedPreferences("billing", 0) : null;
                    BillingPrefs.instance = billingPrefs;
                }
            }
        }
        SharedPreferences prefs = (SharedPreferences) BillingPrefs.instance.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(str, j);
            editor.commit();
        }
    }

    /**
     * Same lazy setup as getLongPref, so a null first context makes every write a no-op.
     */
    public static final void putStringPref(Context context, String str, String str2) {
        if (BillingPrefs.instance == null) {
            synchronized (BillingPrefs.class) {
                if (BillingPrefs.instance == null) {
                    BillingPrefs billingPrefs = new BillingPrefs(0);
                    billingPrefs.prefs = context != null ? context.getSharedPreferences("billing", 0) : null;
                    BillingPrefs.instance = billingPrefs;
                }
            }
        }
        SharedPreferences prefs = (SharedPreferences) BillingPrefs.instance.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(str, str2);
            editor.commit();
        }
    }
}

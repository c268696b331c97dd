package renvolix;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.syvato.billing.base.PreferenceStore;

public final class BillingPrefs2 {
    public static final String billingKey = Encryptor.combine(DownloadEvents.resolve(""), DownloadEvents.resolve(""));
    public final PreferenceStore billingHelper;

    public BillingPrefs2() {
        // reading the field makes sure BillingEnvironment is initialised first
        int mode = BillingEnvironment.mode;
        this.billingHelper = new PreferenceStore(null);
    }

    public final void saveFlag(boolean z) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.billingHelper.context);
        if (defaultSharedPreferences != null) {
            SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            edit.putBoolean(billingKey, z);
            edit.apply();
        }
    }
}

package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import renvolix.AppContext2;

/**
 * The user's consent to personalised ads, as a consent tool stores it under the IAB TCF keys of
 * the default preferences: where GDPR does not apply there is nothing to ask, else purpose 1
 * (storing and reading on the device) must be consented.
 */
public final class ConsentStatus {

    private ConsentStatus() {
    }

    public static boolean hasConsent() {
        Context context = AppContext2.getContext();
        if (context == null) {
            return false;
        }
        if (!isGdprRequired()) {
            return true;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("IABTCF_PurposeConsents", "").startsWith("1");
    }

    /** Whether GDPR applies to this user, as the consent tool found it; false until one has run. */
    public static boolean isGdprRequired() {
        Context context = AppContext2.getContext();
        if (context == null) {
            return false;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("IABTCF_gdprApplies", 0) == 1;
    }
}

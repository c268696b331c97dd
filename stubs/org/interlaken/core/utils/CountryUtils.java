package org.interlaken.core.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/** Stand-in for the interlaken country helper: the SIM's country, else the locale's. */
public final class CountryUtils {
    public static String getCountryCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = manager == null ? null : manager.getSimCountryIso();
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.US);
    }
}

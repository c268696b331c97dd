package org.interlaken.core.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/** Stand-in for the interlaken telephony helper: the network operator's name. */
public final class TelephonyUtils {
    public static String getCarrier(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }
}

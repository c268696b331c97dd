package org.interlaken.core.device;

import android.content.Context;
import android.provider.Settings;

import org.interlaken.core.AppContext;

/** Stand-in for the interlaken device library's device ids: the device's Android id. */
public final class DeviceInfo {
    public static String getDeviceId() {
        Context context = AppContext.getContext();
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getClientId() {
        return getDeviceId();
    }
}

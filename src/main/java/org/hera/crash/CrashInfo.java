package org.hera.crash;

import android.os.Build;

import renvolix.CrashConfig;

/**
 * The sender's lines of a crash report: its channel (extra info) and the summary that the upload
 * dialog and the details screen show (base info).
 */
public class CrashInfo {

    public static String getExtraInfo(CrashConfig config) {
        String channel = config.getChannel();
        return channel == null ? "" : channel;
    }

    public static String getBaseInfo(CrashConfig config) {
        return config.getAppName() + " " + config.getVersionCode()
                + "\n" + config.getPackageName2()
                + "\n" + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.SDK_INT + ")";
    }
}

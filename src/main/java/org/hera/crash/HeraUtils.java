package org.hera.crash;

import renvolix.DeviceInfoCollector;

/**
 * The user's and the launch's lines of a crash record, from what the app tells the crash handler.
 */
public class HeraUtils {

    /** The session and the channel of the user: "session/channel". */
    public static String getUserInfo(DeviceInfoCollector.InfoProvider provider) {
        return provider.getSessionId() + "/" + provider.getChannel();
    }

    /** The launch time, empty when the app does not know it. */
    public static String getLaunchInfo(DeviceInfoCollector.InfoProvider provider) {
        String launchTime = provider.getLaunchTime();
        return launchTime == null ? "" : launchTime;
    }
}

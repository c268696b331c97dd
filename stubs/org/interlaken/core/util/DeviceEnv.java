package org.interlaken.core.util;

/** Stand-in for the interlaken device environment: Android, and no advertising id (no Play services here). */
public final class DeviceEnv {
    public static boolean isAndroid = true;
    public static String advertisingId;
}

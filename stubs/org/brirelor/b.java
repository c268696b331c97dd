package org.brirelor;

/** Stand-in for the brirelor SDK's wake-up signal (not rebuilt), which EventManager sends on a trigger when its feature flag is on; it counts the signals. */
public final class b {
    public static int signals;

    public static void a(Object context) {
        signals++;
    }
}

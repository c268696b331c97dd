package org.interlaken.core.utils;

/** Stand-in for the interlaken build flags: this build runs on Android. */
public final class BuildEnvironment {
    public static boolean isAndroidBuild = true;
}

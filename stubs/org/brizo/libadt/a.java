package org.brizo.libadt;

/** Stand-in for the ad-tracking SDK's start (not rebuilt: no network); it keeps the ids that EventManager.init hands it. */
public final class a {
    public static String[] ids;

    public static void a(String first, String second, String third) {
        ids = new String[]{first, second, third};
    }
}

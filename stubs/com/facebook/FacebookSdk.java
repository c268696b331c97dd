package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Facebook SDK's entry point (a sign-in, ads and reporting host): it only keeps
 * whether the SDK was initialized and with which context. Nothing is sent anywhere.
 */
public final class FacebookSdk {
    public static final FacebookSdk INSTANCE = new FacebookSdk();
    private static volatile Context applicationContext;
    private static volatile boolean fullyInitialized;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * The SDK's completion of its start after sdkInitialize (the account SDK calls it once Facebook
     * sign-in is enabled): here it only marks the SDK fully started.
     */
    public static synchronized void fullyInitialize() {
        fullyInitialized = true;
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * The app id, as the SDK reads it: the manifest's com.facebook.sdk.ApplicationId meta-data;
     * null before sdkInitialize or when the manifest has none.
     */
    public static String getApplicationId() {
        Context context = applicationContext;
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Automatic event logging is off: events go nowhere here. */
    public static boolean getAutoLogAppEventsEnabled() {
        return false;
    }

    /** Event and data usage is not limited by the user here: no such setting is kept. */
    public static boolean getLimitEventAndDataUsage(Context context) {
        return false;
    }
}

package renvolix;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import java.util.List;
import java.util.Locale;

/**
 * Holds the application context that the app hands in through init, and answers the questions
 * the reporting and push code asks about the running app: its version, process state, network
 * and the events it reports.
 */
public final class AppContext2 {
    private static final String TAG = "AppContext2";

    private static Context context;
    private static long startTime;
    private static long startUptime;

    private AppContext2() {
    }

    public static void init(Context ctx) {
        if (context != null || ctx == null) {
            return;
        }
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        startTime = System.currentTimeMillis();
        startUptime = SystemClock.elapsedRealtime();
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context getApplicationContext() {
        return context;
    }

    public static Context getInstance() {
        return context;
    }

    public static Object get() {
        return context;
    }

    public static Application getApplication() {
        return (Application) context;
    }

    public static boolean isReady() {
        return context != null;
    }

    public static boolean isAppReady() {
        return context != null;
    }

    public static boolean isInitEnabled() {
        return context != null;
    }

    public static boolean isEnabled() {
        return context != null;
    }

    public static long getStartTime() {
        return startTime;
    }

    /** Milliseconds since init. */
    public static long getUptime() {
        return startUptime == 0 ? 0 : SystemClock.elapsedRealtime() - startUptime;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getProductId() {
        return context == null ? "" : context.getPackageName();
    }

    public static int getAppIconRes() {
        return context == null ? 0 : context.getApplicationInfo().icon;
    }

    public static boolean isDebuggable() {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    /** True while a network connection is up. */
    public static boolean isOnline() {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAvailable() {
        return isOnline();
    }

    /** True while this app's process runs in the foreground. */
    public static boolean isAppInForeground() {
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isActive() {
        return isAppInForeground();
    }

    /**
     * Cloud settings are not fetched in this process: a setting that this machine gives, as the system property
     * cloud.setting[group][key] (a hidden group and key make it cloud.setting[][]), stands for the fetched value;
     * any other setting keeps its default.
     */
    public static String getConfig(String name, String key, String defaultValue) {
        return System.getProperty("cloud.setting[" + name + "][" + key + "]", defaultValue);
    }

    public static String getConfigString(String key, String defaultValue) {
        return defaultValue;
    }

    public static boolean isUpdateEnabled() {
        return false;
    }

    public static boolean isPrefSyncEnabled() {
        return false;
    }

    public static boolean isTrackerDisabled() {
        return false;
    }

    public static boolean isTrackerForced() {
        return false;
    }

    /** The account that the cloud server assigns on registration; none is registered yet. */
    public static String getAccountId() {
        return "";
    }

    public static String getChannel() {
        return "";
    }

    public static String getExtraTag() {
        return "";
    }

    public static String getClientParam() {
        return "";
    }

    public static String getBuildTag() {
        return Build.VERSION.RELEASE;
    }

    public static int getFlags() {
        return 0;
    }

    public static int getType() {
        return 0;
    }

    /** One id per process start. */
    public static String getSessionTag() {
        return String.valueOf(startTime);
    }

    public static String getAppSession() {
        return getSessionTag();
    }

    public static String getClientId() {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceTag() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
    }

    public static String getDeviceSubTag() {
        return Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.US);
    }

    public static void logEvent(String tag, int eventId, Bundle bundle) {
        Log.d(TAG, "event " + tag + " " + eventId + " " + bundle);
    }

    public static void sendEvent(String tag, int eventId, Bundle bundle) {
        logEvent(tag, eventId, bundle);
    }

    public static void sendBundle(String tag, int eventId, Bundle bundle) {
        logEvent(tag, eventId, bundle);
    }

    private static PackageInfo packageInfo() {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}

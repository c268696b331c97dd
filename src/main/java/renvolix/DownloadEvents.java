package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The download manager's event reports, its log lines, the type helpers of the JSON reader and the
 * hidden-string pass-throughs that share this class.
 */
public final class DownloadEvents {

    /** The maker whose devices keep a second WebView data directory. */
    public static final String[] processSuffixes = {"huawei"};

    private static final String EVENT_TAG = "download";
    private static final String PREFS = "download_events";
    private static DownloadEvents instance;

    /** The toast on screen, cancelled when the next message is shown. */
    public static ToastController activeToast;

    /** The maker of this device, lower case. */
    public final String currentProcess;

    /**
     * The makers whose launchers the share screen's widget prompt skips, blocks or guides by hand.
     * The first commit does not hold their names, so each is "" and matches no maker.
     */
    public static final String[] SKIPPED_NAMES = {""};
    public static final String[] BLOCKED_NAMES = {""};
    public static final String[] GUIDE_NAMES = {""};

    /** This device's maker, for the widget prompt's checks. */
    public static DownloadEvents current() {
        return getInstance();
    }

    public String getName() {
        return currentProcess;
    }

    private DownloadEvents() {
        currentProcess = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
    }

    public static synchronized DownloadEvents getInstance() {
        if (instance == null) {
            instance = new DownloadEvents();
        }
        return instance;
    }

    // Hidden strings pass through unchanged.
    public static String decode(String s) {
        return s;
    }

    public static String text(String s) {
        return s;
    }

    public static String format(String s) {
        return s;
    }

    public static String resolve(String s) {
        return s;
    }

    public static byte[] toBytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] parseKey(String key) {
        return key.getBytes(StandardCharsets.UTF_8);
    }

    public static void log(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logError(String tag, String message, Exception exception) {
        Log.e(tag, message, exception);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    // Type helpers of the JSON reader, handed on to Gson's.
    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }

    public static void checkNotPrimitive(Type type) {
        if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException();
        }
    }

    public static boolean equalTypes(ParameterizedType a, ParameterizedType b) {
        return $Gson$Types.equals(a, b);
    }

    // Download reports.
    public static void logEvent(Context context, Bundle bundle) {
        AppContext2.logEvent(EVENT_TAG, 0, bundle);
    }

    public static void logBundle(Context context, Bundle bundle) {
        logEvent(context, bundle);
    }

    public static void logStatus(Context context, long id, int status, String url, String refUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("id_s", String.valueOf(id));
        bundle.putInt("status_l", status);
        bundle.putString("link_address_s", url);
        bundle.putString("ref_url_s", refUrl);
        logEvent(context, bundle);
    }

    public static void logDownloadStart(Context context, String url, long id, String refUrl) {
        logStatus(context, id, 192, url, refUrl);
    }

    public static void logSpeedAndSize(Context context, long id, String fileType, long size, long time, long speed,
                                       int retries, int status, String url, String refUrl, int downloadType) {
        Bundle bundle = new Bundle();
        bundle.putString("id_s", String.valueOf(id));
        bundle.putString("file_type_s", fileType);
        bundle.putLong("file_size_l", size);
        bundle.putLong("take_l", time);
        bundle.putDouble("download_speed_d", speed);
        bundle.putInt("retry_num_l", retries);
        bundle.putInt("status_l", status);
        bundle.putString("link_address_s", url);
        bundle.putString("ref_url_s", refUrl);
        bundle.putString("name_s", downloadType == 1 ? "private_download" : "ordinary_download");
        logEvent(context, bundle);
    }

    /** Records whether the download's final report is still owed. */
    public static void saveProgress(Context context, long id, boolean pending) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(String.valueOf(id), pending).apply();
    }

    public static void logFinished(Context context, long id, boolean pending) {
        saveProgress(context, id, pending);
    }
}

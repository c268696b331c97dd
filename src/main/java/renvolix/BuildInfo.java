package renvolix;

import android.os.Build;

/**
 * The device and system build that LogPrinter names at the head of its log.
 */
final class BuildInfo {
    private BuildInfo() {
    }

    static String getSummary() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }
}

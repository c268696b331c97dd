package renvolix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

/**
 * The app's update model: one package (the app itself or another one it offers) with the version
 * that is offered, where it comes from, the texts of its prompt and the installed version, if any.
 * url is either a store link (MARKET_PREFIX, optionally followed by the store's query) or a web
 * page (URL_PREFIX before the address); any other value names a file to download.
 */
public final class ApkInfo {
    public static final String MARKET_PREFIX = "market:";
    public static final String URL_PREFIX = "web:";

    /** The update must be installed: its prompt offers leaving the app instead of later. */
    public static final int FLAG_FORCED = 1;

    public final String signature;
    public final String packageName;
    public final int versionCode;
    public final String versionName;
    public final String appName;
    public final String title;
    public final String content;
    public final String buttonText;
    public final String imageUrl;
    public final String url;
    public final String filePath;
    /** The download's network policy; -1 when the package is not to be downloaded. */
    public final int status;
    public final int flags;
    /** The installed package, or null when it is not installed. */
    public final PackageInfo installed;

    public ApkInfo(String signature, String packageName, int versionCode, String versionName, String appName,
                   String title, String content, String buttonText, String imageUrl, String url, String filePath,
                   int status, int flags, PackageInfo installed) {
        this.signature = signature;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.appName = appName;
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
        this.imageUrl = imageUrl;
        this.url = url;
        this.filePath = filePath;
        this.status = status;
        this.flags = flags;
        this.installed = installed;
    }

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

    /** The network the device is on: 0 none, 1 Wi-Fi, 2 any other. */
    public static int stateOf(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return 0;
        }
        return network.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /**
     * 1 when the app came from the Play Store, 2 when it may install packages itself, else 0.
     */
    public static int getInstallMode(Context context) {
        if ("com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()))) {
            return 1;
        }
        if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().canRequestPackageInstalls()) {
            return 2;
        }
        return 0;
    }

    /** A package and a version to offer. */
    public boolean isValid() {
        return !TextUtils.isEmpty(packageName) && versionCode > 0;
    }

    public boolean isForced() {
        return hasFlag(flags, FLAG_FORCED);
    }

    /** A forced update's prompt offers to leave the app. */
    public boolean canExit() {
        return isForced();
    }

    public boolean isInstalled() {
        return installed != null;
    }

    public boolean isOutdated() {
        return installed == null || installed.versionCode < versionCode;
    }

    public String getStoreUrl() {
        return "market://details?id=" + packageName;
    }
}

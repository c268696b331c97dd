package renvolix;

import android.content.Context;
import android.content.Intent;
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
    /** The update is prompted for even when not forced (the other prompt check reads flag 16). */
    public static final int FLAG_PROMPT = 16;
    /** The prompt need not wait for the app to come to the foreground (flag 256). */
    public static final int FLAG_IGNORE_FOREGROUND = 256;
    /**
     * The prompt kinds (notify, dialog), the notification and the system-styled dialog: the first
     * commit does not tell their bits, so these are the free ones in order.
     */
    public static final int FLAG_NOTIFY = 2;
    public static final int FLAG_DIALOG = 4;
    public static final int FLAG_NOTIFICATION = 8;
    public static final int FLAG_SYSTEM_STYLE = 32;
    /** Bits of status: the package is downloaded (1), downloaded silently (64). */
    public static final int STATUS_DOWNLOAD = 1;
    public static final int STATUS_SILENT = 64;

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
    /** The update module's notification texts and pictures. */
    public final String iconUrl;
    public final String pictureUrl;
    public final String notificationTitle;
    public final String notificationContent;
    /** The web page given beside the link, and the package's extra download data: the stored records carry neither, so both stay null. */
    public String fallbackUrl;
    public String extra;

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
        this.iconUrl = null;
        this.pictureUrl = null;
        this.notificationTitle = null;
        this.notificationContent = null;
    }

    /**
     * A stored package record (DownloadInfo2's fields in their order of letters: key a, url b,
     * status c, mimeType d, errorCode e, title f, description g, packageName h, notes i, filePath j,
     * downloadDir k, checksum l, extras m, cookie n, referer o, userAgent p, contentType q,
     * signature r, retryCount s, createTime t) and the installed package. c is the version code
     * (RecordStore reads it so), e the download bits (DownloadTaskManager), s the prompt flags.
     * Which stored string holds which text is not told by the first commit (the feed item and its
     * keys are not in it): they are taken in the order of the fields here; n, p, q and t are not read.
     */
    public ApkInfo(String signature, String packageName, int c, String b, int e, String h, String f, int s,
                   String g, String d, String m, String o, String j, String r, String i, String l, String k,
                   String n, String p, String q, long t, PackageInfo installed) {
        this.signature = signature;
        this.packageName = packageName;
        this.versionCode = c;
        this.url = b;
        this.status = e;
        this.versionName = h;
        this.appName = f;
        this.flags = s;
        this.iconUrl = g;
        this.title = d;
        this.content = m;
        this.buttonText = o;
        this.imageUrl = j;
        this.pictureUrl = r;
        this.notificationTitle = i;
        this.notificationContent = l;
        this.filePath = k;
        this.installed = installed;
    }

    /** The same from a stored record, as CommonUtils4.loadPackageInfo makes it. */
    public ApkInfo(DownloadInfo2 info, PackageInfo installed) {
        this(DownloadStore.computeSignature(info), info.key, info.status, info.url, info.errorCode, info.packageName,
                info.title, info.retryCount, info.description, info.mimeType, info.extras, info.referer, info.filePath,
                info.signature, info.notes, info.checksum, info.downloadDir, info.cookie, info.userAgent,
                info.contentType, info.createTime, installed);
    }

    /** Puts the package's record into an intent's extras, for fromIntent to read back. */
    public void putInto(Intent intent) {
        intent.putExtra("update_signature", signature);
        intent.putExtra("update_package", packageName);
        intent.putExtra("update_version_code", versionCode);
        intent.putExtra("update_url", url);
        intent.putExtra("update_status", status);
        intent.putExtra("update_version_name", versionName);
        intent.putExtra("update_app_name", appName);
        intent.putExtra("update_flags", flags);
        intent.putExtra("update_icon_url", iconUrl);
        intent.putExtra("update_title", title);
        intent.putExtra("update_content", content);
        intent.putExtra("update_button_text", buttonText);
        intent.putExtra("update_image_url", imageUrl);
        intent.putExtra("update_picture_url", pictureUrl);
        intent.putExtra("update_notification_title", notificationTitle);
        intent.putExtra("update_notification_content", notificationContent);
        intent.putExtra("update_file_path", filePath);
        intent.putExtra("update_installed", installed);
    }

    /** The record that putInto put into the intent, or null when it holds none. */
    public static ApkInfo fromIntent(Intent intent) {
        String packageName = intent.getStringExtra("update_package");
        if (packageName == null) {
            return null;
        }
        return new ApkInfo(intent.getStringExtra("update_signature"), packageName,
                intent.getIntExtra("update_version_code", 0), intent.getStringExtra("update_url"),
                intent.getIntExtra("update_status", -1), intent.getStringExtra("update_version_name"),
                intent.getStringExtra("update_app_name"), intent.getIntExtra("update_flags", 0),
                intent.getStringExtra("update_icon_url"), intent.getStringExtra("update_title"),
                intent.getStringExtra("update_content"), intent.getStringExtra("update_button_text"),
                intent.getStringExtra("update_image_url"), intent.getStringExtra("update_picture_url"),
                intent.getStringExtra("update_notification_title"),
                intent.getStringExtra("update_notification_content"), intent.getStringExtra("update_file_path"),
                null, null, null, 0L, (PackageInfo) intent.getParcelableExtra("update_installed"));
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

    /** The link is a store link. */
    public boolean isMarketMode() {
        return url != null && url.startsWith(MARKET_PREFIX);
    }

    /** The link is a web page. */
    public boolean isWebMode() {
        return url != null && url.startsWith(URL_PREFIX);
    }

    public boolean isDownloadMode() {
        return status != -1 && hasFlag(status, STATUS_DOWNLOAD);
    }

    public boolean isSilentMode() {
        return status != -1 && hasFlag(status, STATUS_SILENT);
    }

    public boolean isPrompt() {
        return hasFlag(flags, FLAG_PROMPT);
    }

    public boolean isIgnored() {
        return hasFlag(flags, FLAG_IGNORE_FOREGROUND);
    }

    public boolean isNotifyMode() {
        return hasFlag(flags, FLAG_NOTIFY);
    }

    public boolean isDialogMode() {
        return hasFlag(flags, FLAG_DIALOG);
    }

    public boolean isNotifiable() {
        return hasFlag(flags, FLAG_NOTIFICATION);
    }

    public boolean isSystemStyle() {
        return hasFlag(flags, FLAG_SYSTEM_STYLE);
    }

    /** A valid package whose offered version is newer than the installed one. */
    public boolean isReady() {
        return isValid() && isOutdated();
    }

    /** There is a link to open. */
    public boolean isActionable() {
        return !TextUtils.isEmpty(url);
    }

    /** The link is a web page (isWebMode). */
    public boolean hasWebUrl() {
        return isWebMode();
    }

    /** The store's web page of the package, where no store app opens its link. */
    public String buildWebUrl() {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    /**
     * Whether the update's pictures need no preloading: the model keeps no record of a load, so this is
     * true only when it names none (the image loader keeps what it has loaded).
     */
    public boolean isIconLoaded() {
        return TextUtils.isEmpty(iconUrl) && TextUtils.isEmpty(pictureUrl) && TextUtils.isEmpty(imageUrl);
    }

    public String getStoreUrl() {
        return "market://details?id=" + packageName;
    }
}

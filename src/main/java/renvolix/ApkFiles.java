/*
 * Locates and inspects downloaded update APKs. The cached APK is looked up through
 * DownloadTaskManager, keyed by package name. canStartDownload first asks the configured
 * downloader whether a stored download id is still running, and only then verifies the cached
 * file. The archive helpers parse an APK on disk through PackageManager to read its signatures or
 * version code.
 */
package renvolix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;


import java.io.File;
import com.garrilia.story.android.StringDecoder;

public class ApkFiles {
    public static File apkFile(Context context, ApkInfo appInfo) {
        // The package name is the download key, so every APK path here comes from
        // appInfo.packageName, even though cachedFile names its parameter url.
        return cachedFile(context, appInfo.packageName);
    }

    public static File cachedFile(Context context, String url) {
        return DownloadTaskManager.getInstance(context).getDownloadFile(url);
    }

    public static String fingerprint(Context context, String fingerprint) {
        return PermissionChecker2.getSignature(context, fingerprint);
    }

    public static boolean canStartDownload(Context context, ApkInfo appInfo) {
        AbstractDownloader downloader = UpdateManager.getInstance().getConfig().getDownloader();
        if (downloader != null) {
            // The stored id defaults to -1. Only ids of zero or more are queried, so with no
            // stored record the method goes straight to file verification.
            long downloadId = DownloadQuery.getLongCrossProcess(context, AppUtils6.toVqKey(appInfo.packageName), -1L,
                    com.garrilia.story.android.StringDecoder.decode("GRY="));
            if (downloadId >= 0) {
                int status = downloader.queryDownloadStatus(context, downloadId);
                // A download that is still running blocks a new start, whatever state the cached
                // file is in.
                if (downloader.isDownloading(status)) {
                    return false;
                }
            }
        }
        return DownloadTaskManager.getInstance(context).verifyFile(appInfo.packageName, apkFile(context, appInfo), false);
    }

    public static String archiveSignature(Context context, String url) {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageArchiveInfo(url, PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
        }
        // Any exception while parsing is swallowed and leaves packageInfo null, so a missing or
        // unreadable archive yields null instead of throwing.
        if (packageInfo != null) {
            return PermissionChecker2.signaturesToString(packageInfo.signatures);
        }
        return null;
    }

    public static void deleteApk(Context context, ApkInfo appInfo) {
        File file = apkFile(context, appInfo);
        if (file != null) {
            // The result of delete is ignored, so a file that could not be removed goes
            // unreported.
            file.delete();
        }
    }

    /**
     * 包的版本号
     *
     * @param path 软件包的绝对路径
     * @return 软件包的版本号
     */
    public static int archiveVersion(Context context, String path) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path, 0);
        // -1 is returned when PackageManager cannot parse the file at path.
        if (packageInfo == null) {
            return -1;
        }
        return packageInfo.versionCode;
    }
}

package renvolix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.nox.R;
import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DownloadTaskManager {

    public final Context context;

    private static DownloadTaskManager instance;

    private DownloadTaskManager(Context context) {
        this.context = context;
    }

    public static DownloadTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                instance = new DownloadTaskManager(context);
            }
        }
        return instance;
    }

    private String buildFileName(String packageName) {
        String prefsKey = DownloadStore.prefsName(packageName);
        String version = PrefsHelper3.getString(context, prefsKey, StringDecoder.decode(""), (String) null);
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        String originalName = PrefsHelper3.getString(context, prefsKey, StringDecoder.decode(""), (String) null);
        if (TextUtils.isEmpty(originalName)) {
            return null;
        }
        int position = originalName.lastIndexOf(StringDecoder.decode(""));
        if (position <= 0) {
            return null;
        }
        String extension = originalName.substring(position);
        return packageName + StringDecoder.decode("") + version + extension;
    }

    private synchronized void removeFromList(String packageName) {
        List<String> keys = PrefsHelper3.getStringList(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (keys != null && keys.contains(packageName)) {
            keys.remove(packageName);
            PrefsHelper3.putStringList(context, StringDecoder.decode(""), StringDecoder.decode(""), keys);
        }
    }

    public synchronized long enqueueDownload(String key, String page) {
        AbstractDownloader downloader = UpdateManager.getInstance().getConfig().getDownloader();
        if (downloader == null) {
            return -1;
        }

        String prefsKey = DownloadStore.prefsName(key);

        int intValue = PrefsHelper3.getInt(context, prefsKey, StringDecoder.decode(""), 0);

        final boolean flagFour = (intValue & 4) == 4;
        String origUrl = PrefsHelper3.getString(context, prefsKey, StringDecoder.decode(""), (String) null);

        // Android M 以上需要检测权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_DENIED) {
                EventSender.sendWithCheck(67305077, BundleFactory.buildBundle(-1, StringDecoder.decode(flagFour ? "" : ""),
                        page, origUrl, 0, StringDecoder.decode("")), true);
                MainThreadRunner.runOnMainThread(new Callable() {
                    @Override
                    public Object call() {
                        Toast.makeText(context, R.string.no_write_external_storage_permission,
                                Toast.LENGTH_LONG).show();
                        return null;
                    }
                });
                return -1;
            }
        }

        if (TextUtils.isEmpty(origUrl)) {
            return -1;
        }

        String version = buildFileName(key);

        if (TextUtils.isEmpty(version)) {
            return -1;
        }

        String sampleOrDef = downloader.getNeptuneDownloadDir(context);

        if (TextUtils.isEmpty(sampleOrDef))
            sampleOrDef = StringDecoder.decode("");

        final File filePath = new File(sampleOrDef, version);

        final String path = filePath.getAbsolutePath();

        // Get last download ID from specific prefs
        long lastDownloadId = PrefsHelper3.getLong(context, prefsKey, StringDecoder.decode(""), -1L);

        if (lastDownloadId >= 0) {
            // Query the status of the previous download task
            int i = downloader.queryDownloadStatus(context, lastDownloadId);

            if (i == downloader.statusFailed()) {
                // Increment retry count in specific prefs

                int retryCount = PrefsHelper3.getInt(context, prefsKey, StringDecoder.decode(""), 0) + 1;

                PrefsHelper3.putInt(context, prefsKey, StringDecoder.decode(""), retryCount);
            }
        }

        boolean flagTwo = (intValue & 2) == 2;
        String extra = PrefsHelper3.getString(context, prefsKey, StringDecoder.decode(""),
                (String) null);

        final long downloadId = downloader.enqueue(context, origUrl, version, extra, flagFour, flagTwo);

        PrefsHelper3.putLong(context, prefsKey, StringDecoder.decode(""), downloadId);

        downloader.notifyStartDownloadPrepared(downloadId, origUrl);

        downloader.addReporter(new DownloadReporter.TaskListenerAdapter() {
            private long id = downloadId;

            private String savedUrl = origUrl;
            private boolean four = flagFour;

            private void report(long id, boolean adfailed) {
                EventSender.sendWithCheck(67305077, BundleFactory.buildBundle(id, StringDecoder.decode(four ? "" : ""), page,
                        savedUrl, adfailed ? 1 : 0, StringDecoder.decode("")), false);
            }

            @Override
            public synchronized void onFailed(long l, String s) {
                super.onFailed(l, s);

                if (id != l) {
                    return;
                }

                downloader.removeReporter(this);

                report(l, true);
            }

            @Override
            public synchronized void onFileReady(final long l, String s) {
                super.onFileReady(l, s);

                if (id != l) {
                    return;
                }

                downloader.removeReporter(this);

                report(l, false);
            }
        });

        intValue = DownloadStore.getIntValue(context, key);
        EventSender.sendWithCheck(67305077, BundleFactory.buildDetailedBundle(downloadId, StringDecoder.decode(flagFour ? "" : ""), page, path,
                intValue, key, origUrl), true);
        return downloadId;
    }

    public void cancelDownload(Context context, String packageName) {
        if (UpdateManager.getInstance().getConfig() == null) {
            return;
        }
        AbstractDownloader downloader = UpdateManager.getInstance().getConfig().getDownloader();
        if (downloader == null) {
            return;
        }

        // Get download ID from specific prefs
        long downloadId = PrefsHelper3.getLong(context, DownloadStore.prefsName(packageName),
                StringDecoder.decode(""), -1L);

        if (downloadId < 0) {
            return;
        }

        int i = downloader.queryDownloadStatus(context, downloadId);

        // A failed task is not cancelled
        if (i == downloader.statusFailed()) {
            return;
        }
        downloader.cancel(context, downloadId);
    }

    public synchronized void addToList(String packageName) {
        if (TextUtils.isEmpty(packageName))
            return;

        List<String> specificPrefs = PrefsHelper3.getStringList(context, StringDecoder.decode(""),
                StringDecoder.decode(""));
        List<String> newList = null;

        if (specificPrefs == null) {
            newList = new ArrayList<>();
        } else {
            newList = specificPrefs;
        }
        if (!newList.contains(packageName)) {
            newList.add(packageName);
        }

        PrefsHelper3.putStringList(context, StringDecoder.decode(""), StringDecoder.decode(""),
                newList);

        specificPrefs = PrefsHelper3.getStringList(context, StringDecoder.decode(""), StringDecoder.decode(""));

        if (specificPrefs == null) {
            newList = new ArrayList<>();
        } else {
            newList = new ArrayList<>(specificPrefs);
        }

        if (!newList.contains(packageName)) {
            newList.add(packageName);
        }

        PrefsHelper3.putStringList(context, StringDecoder.decode(""), StringDecoder.decode(""),
                newList);
    }

    public synchronized void downloadIfAllowed(String pak, int version, int status, String page) {
        if (hasPausedFlag(status)) {
            return;
        }

        if (hasFlagOne(status)) {
            if (canDownloadNow(pak, version, false, false)) {
                try {
                    enqueueDownload(pak, page);
                } catch (SecurityException e) {
                    // ignore
                }
            }
        }
    }

    public synchronized void addAllToList(List<DownloadInfo2> infoList) {
        if (infoList == null || infoList.isEmpty()) {
            return;
        }

        List<String> specificPrefs = PrefsHelper3.getStringList(context, StringDecoder.decode(""), StringDecoder.decode(""));
        List<String> newList;

        if (specificPrefs == null) {
            newList = new ArrayList<>();
        } else {
            newList = specificPrefs;
        }

        for (DownloadInfo2 info : infoList) {
            if (!newList.contains(info.key)) {
                newList.add(info.key);
            }
        }

        PrefsHelper3.putStringList(context, StringDecoder.decode(""), StringDecoder.decode(""), newList);

        specificPrefs = PrefsHelper3.getStringList(context, StringDecoder.decode(""), StringDecoder.decode(""));
        List<String> copiedList;

        if (specificPrefs == null) {
            copiedList = new ArrayList<>();
        } else {
            copiedList = new ArrayList<>(specificPrefs);
        }

        for (String key : newList) {
            if (!copiedList.contains(key)) {
                copiedList.add(key);
            }
        }

        PrefsHelper3.putStringList(context, StringDecoder.decode(""), StringDecoder.decode(""), copiedList);
    }

    public synchronized void enqueueAll(List<DownloadInfo2> resourceStatusList, String type) {
        for (DownloadInfo2 info : resourceStatusList) {
            downloadIfAllowed(info.key, info.status, info.errorCode, type);
        }
    }

    public boolean isNetworkRestricted(int RestrictNetwork) {
        return (RestrictNetwork & 2) == 2;
    }

    public boolean canDownload(String key, int newVersion, boolean force) {
        return canDownloadNow(key, newVersion, force, true);
    }

    public boolean canDownloadNow(String key, int newVersion, boolean force, boolean skipWifi) {
        DownloadInfo2 info = DownloadStore.loadInfo(context, key);

        RecordStore.Record record = RecordStore.createRecord(info);

        if (!RecordStore.getInstance(context).isMissing(record)) {
            return false;
        }

        boolean hasUpgrade = true;
        if (context.getPackageName().equals(key)) {
            int localVersion = PermissionChecker2.getVersionCode(context, key);

            if (newVersion <= localVersion) {
                hasUpgrade = false;
                return hasUpgrade;
            }

            File file = getDownloadFile(key);

            if ((file != null) && file.exists()) {
                PackageManager packageManager = context.getPackageManager();

                PackageInfo packageInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(),
                        PackageManager.GET_SIGNATURES);

                int version = packageInfo != null ? packageInfo.versionCode : -1;

                if (newVersion <= version) {
                    hasUpgrade = false;
                    return hasUpgrade;
                }
            }
        }

        if (!context.getPackageName().equals(key) && PermissionChecker2.isInstalled(context, key)) {
            int currentVersion = PermissionChecker2.getVersionCode(context, key);

            if (newVersion <= currentVersion) {
                hasUpgrade = false;
                return hasUpgrade;
            }
        }

        AbstractDownloader downloader = UpdateManager.getInstance().getConfig().getDownloader();

        if (downloader == null) {
            hasUpgrade = false;
            return hasUpgrade;
        }

        if (!NetworkUtils.isNetworkConnected(context)) {
            hasUpgrade = false;
            return false;
        }

        if (skipWifi) {
            boolean restrictNetwork = isNetworkRestricted(info.errorCode);
            if (restrictNetwork && !NetworkUtils.isWifiConnected(context)) {
                hasUpgrade = false;
                return hasUpgrade;
            }
        }

        String specificPrefs = DownloadStore.prefsName(key);
        long savedId = PrefsHelper3.getLong(context, specificPrefs, StringDecoder.decode(""), -1L);

        if (savedId < 0) {
            // not downloaded, should download
            return true;
        }

        int status = downloader.queryDownloadStatus(context, savedId);

        // Downloading, should not download
        if (downloader.isDownloading(status)) {
            hasUpgrade = false;
            return hasUpgrade;
        }

        if (!verifyFile(key, getDownloadFile(key), false)) {
            if (status == downloader.statusFailed()) {
                if (force) {
                    // Download failed, download again when forced
                    return true;
                }

                int count = PrefsHelper3.getInt(context, DownloadStore.prefsName(key),
                        StringDecoder.decode(""), 0);

                // 3 is the max retry count
                if (count < 3) {
                    return true;
                } else {
                    hasUpgrade = false;
                    return hasUpgrade;
                }
            } else {
                if (status == downloader.statusFinish()) {
                    // Download completed, should download
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized boolean verifyFile(String key, File file, boolean delete) {
        if (file == null) {
            return false;
        }

        if (!file.isFile()) {
            try {
                StorageUtils2.deleteRecursively(file);
            } catch (IOException e) {
            }
            return false;
        }

        String packagePath = DownloadStore.prefsName(key);
        if (!delete) {
            if (PrefsHelper3.getBoolean(context, packagePath,
                    StringDecoder.decode(""), false)) {
                removeFromList(key);
                return true;
            }
        }

        String value = PrefsHelper3.getString(context, packagePath, StringDecoder.decode(""), (String) null);
        if (TextUtils.isEmpty(value)) {
            value = PrefsHelper3.getString(context, packagePath, StringDecoder.decode(""), (String) null);
        }

        if (TextUtils.isEmpty(value)) {
            return true;
        }

        byte[] ext = DigestUtils2.digestFile(StringDecoder.decode(""), file);

        String hex = HexUtils2.toHex(ext);

        if (value.equals(hex)) {
            PrefsHelper3.putBoolean(context, packagePath, StringDecoder.decode(""), true);

            PrefsHelper3.remove(context, packagePath, StringDecoder.decode(""));

            removeFromList(key);
            return true;
        } else {
            try {
                StorageUtils2.deleteRecursively(file);
            } catch (IOException e) {
            }
        }

        return false;
    }

    public synchronized boolean resumeAll(boolean force, String page) {
        List<String> keys = PrefsHelper3.getStringList(context, StringDecoder.decode(""), StringDecoder.decode(""));

        if (keys == null || keys.isEmpty()) {
            return false;
        }

        boolean resume = false;
        for (String key : keys) {
            int version = DownloadStore.getIntValue(context, key);

            int oldFlag = DownloadStore.getIntOrMinusOne(context, key);

            boolean paused = hasPausedFlag(oldFlag);
            if (paused && !force) {
                // skip
                continue;
            }

            if (canDownload(key, version, force)) {
                enqueueDownload(key, page);
                resume = true;
            }
        }
        return resume;
    }

    public File getDownloadFile(String pkg) {
        AbstractDownloader downloader = UpdateManager.getInstance().getConfig().getDownloader();
        if (downloader != null) {
            File f = new File(downloader.getNeptuneDownloadDir(context));
            String v = buildFileName(pkg);
            if (!TextUtils.isEmpty(v)) {
                File file = new File(f, buildFileName(pkg));
                if (file.isFile()) {
                    return file;
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    public void broadcastUpdate(String packageName, String path) {
        if (!TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), packageName);
            intent.putExtra(StringDecoder.decode(""), path);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    public boolean hasFlagOne(int RestrictNetwork) {
        return (RestrictNetwork & 1) == 1;
    }

    public File getDownloadPath(String key) {
        AbstractDownloader downloader = UpdateManager.getInstance().getConfig().getDownloader();
        if (downloader != null) {
            File dir = new File(downloader.getNeptuneDownloadDir(context));
            if (!TextUtils.isEmpty(buildFileName(key))) {
                return new File(dir, buildFileName(key));
            }
        }
        return null;
    }

    public boolean hasPausedFlag(int RestrictNetwork) {
        return (RestrictNetwork & 0x40) == 64;
    }
}

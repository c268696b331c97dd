/*
 * Reports the install of a tracked package when the system announces it, as long as it happens
 * within an hour of the stored time. register() listens for two actions with a data scheme, and
 * onReceive acts on one of them. It reads the package's stored values from DownloadStore and
 * checks that the installed version reaches the stored one. It then sends an event, may start a
 * new update check, and finally clears the stored info.
 */
package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.garrilia.story.android.StringCodec;


public class PackageAddedReceiver extends BroadcastReceiver {

    /**
     * Private constructor: instances come only from register().
     */
    private PackageAddedReceiver() {
    }

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(StringCodec.decode(""));
        filter.addAction(StringCodec.decode(""));
        filter.addDataScheme(StringCodec.decode(""));
        context.registerReceiver(new PackageAddedReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (StringCodec.decode("").equals(action)) {
            // getDataString returns the whole data URI string, not a bare package name, and that
            // string is used unchanged for every lookup below.
            String packageName = intent.getDataString();
            String importPackageName = DownloadStore.getStringValue(context, packageName);
            if (TextUtils.isEmpty(importPackageName)) {
                return;
            }
            int version = DownloadStore.getIntValue(context, packageName);
            // Integer.MIN_VALUE means no stored version. A stored version above the installed one
            // also ends processing, leaving the stored info in place.
            if (version != Integer.MIN_VALUE) {
                int currentVersion = PermissionChecker2.getVersionCode(context, packageName);
                if (currentVersion >= version) {
                    long installTime = DownloadStore.getLongValue(context, packageName);
                    // only report installs within one hour of the stored time
                    if (System.currentTimeMillis() - installTime > 3600000L) {
                        return;
                    }
                    String pi = AppContext2.getProductId();
                    String downloadMarket = context.getPackageManager().getInstallerPackageName(packageName);
                    EventSender.sendWithCheck(67285109,
                            BundleFactory.buildBundle(StringCodec.decode(""), pi, downloadMarket, 0L, currentVersion, packageName),
                            false);

                    DownloadInfo2 downloadInfo = DownloadStore.loadInfo(context, packageName);
                    // An errorCode of -1 or less skips the new check. A failed getPackageInfo or
                    // startCheck is swallowed, and the info is still removed.
                    if (downloadInfo.errorCode > -1) {
                        try {
                            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                            ApkInfo appInfo = new ApkInfo(downloadInfo, packageInfo);
                            UpdateManager.getInstance().startCheck(context, appInfo);
                        } catch (Exception e) {
                            // ignored
                        }
                    }

                    DownloadStore.removeInfo(context, packageName);
                }
            }
        }
    }
}

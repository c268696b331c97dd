/*
 * Builds broadcast PendingIntents for five notification buttons and handles those broadcasts when
 * they come back. Each pendingX call creates a package-scoped intent whose action is the app's
 * package name plus a per-button suffix. The intent carries the ApkInfo, a download id and the
 * beforeRequest string. dispatch() matches an incoming action against the same five strings and
 * routes it to handleCancel or handleRetry. Those methods run the matching task and send an event,
 * either through reportResult or through EventSender directly.
 */
package renvolix;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.nox.UpdateListener;
import com.garrilia.story.android.StringCodec;

import java.io.File;

import com.garrilia.story.android.StringDecoder;

/**
 * update intent builder;
 */
public class DownloadIntents {

    public static PendingIntent pendingInstall(Context context, ApkInfo info, long downloadId, String beforeRequest) {
        return buildIntent(context, installAction(context.getPackageName()), 1, info, downloadId, beforeRequest);
    }

    public static PendingIntent pendingCancel(Context context, ApkInfo info, long downloadId, String beforeRequest) {
        return buildIntent(context, cancelAction(context.getPackageName()), 2, info, downloadId, beforeRequest);
    }

    public static PendingIntent pendingRetry(Context context, ApkInfo info, long downloadId, String beforeRequest) {
        return buildIntent(context, retryAction(context.getPackageName()), 3, info, downloadId, beforeRequest);
    }

    public static PendingIntent pendingOpen(Context context, ApkInfo info, long downloadId, String beforeRequest) {
        return buildIntent(context, openAction(context.getPackageName()), 4, info, downloadId, beforeRequest);
    }

    public static PendingIntent pendingRemove(Context context, ApkInfo info, long downloadId, String beforeRequest) {
        return buildIntent(context, removeAction(context.getPackageName()), 5, info, downloadId, beforeRequest);
    }

    /**
     * Request codes 1 to 5 together with the distinct actions keep the five PendingIntents apart.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing matching entry, so the latest call
     * for a button carries the newest ApkInfo, id and beforeRequest. setPackage limits delivery to
     * this app.
     */
    private static PendingIntent buildIntent(Context context, String spUpdateInstaller, int requestInstall,
                                             ApkInfo info, long downloadId, String beforeRequest) {
        Intent intent = new Intent(spUpdateInstaller);
        info.putInto(intent);
        // These extras are read back in handleCancel and reportResult, where a missing id becomes
        // -1.
        intent.putExtra(StringCodec.decode(""), downloadId);
        intent.putExtra(StringCodec.decode(""), beforeRequest);
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, requestInstall, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Encoded bytes passed to StringDecoder.decode to form the mk value in several events.
     */
    private static final byte[] encodedSuffix = {(byte) 150, (byte) 230, (byte) 55, (byte) 71, (byte) 22, (byte) 198, (byte) 198};

    /**
     * Derives the event's mk label and gc location from the update's mode, then sends them
     * together with the id and string extra read from the intent. gc is the url for market, web
     * and notify modes. For download, silent and any other mode, gc is the local download path
     * when one was found, else the url.
     */
    private void reportResult(Context context, Intent intent, String op, String beforeRequest, int status, ApkInfo updateInfo) {
        File downloadPath = null;
        try {
            // If the lookup throws, downloadPath stays null, so gc falls back to updateInfo.url
            // instead of the report being abandoned.
            downloadPath = DownloadTaskManager.getInstance(context).getDownloadPath(updateInfo.packageName);
        } catch (Exception ignored) {
            // fall back to the stored location
        }

        String gc;
        String mk;
        // Modes are tested in this order, so an update reporting more than one mode takes the
        // first branch that matches.
        if (updateInfo.isMarketMode()) {
            boolean isInChina = InstallChecks.isInstalledFromStore(context);
            mk = StringCodec.decode(isInChina ? "" : "");
            gc = updateInfo.url;
        } else if (updateInfo.isWebMode()) {
            mk = StringCodec.decode("");
            gc = updateInfo.url;
        } else if (updateInfo.isNotifyMode()) {
            mk = StringCodec.decode("");
            gc = updateInfo.url;
        } else if (updateInfo.isDownloadMode() || updateInfo.isSilentMode()) {
            // mk is the decoded suffix alone when IntentHelper.isSettingEnabled is true, otherwise
            // a prefix followed by that same suffix.
            mk = IntentHelper.isSettingEnabled(context) ? StringDecoder.decode(encodedSuffix) :
                    StringCodec.decode("") + StringDecoder.decode(encodedSuffix);
            gc = downloadPath == null ? updateInfo.url : downloadPath.getAbsolutePath();
        } else {
            mk = StringCodec.decode("");
            gc = downloadPath == null ? updateInfo.url :
                    downloadPath.getAbsolutePath();
        }

        String gh = intent.getStringExtra(StringCodec.decode(""));
        long id = intent.getLongExtra(StringCodec.decode(""), -1L);
        EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(
                id, gh, mk, op, beforeRequest, status, gc,
                updateInfo.versionCode, updateInfo.packageName, ApkInfo.stateOf(context)), true);
    }

    /**
     * Each action is the package name plus a suffix, so separate apps using this code get separate
     * action strings.
     */
    private static final String installAction(String packageName) {
        return packageName + StringCodec.decode("");
    }

    private static final String cancelAction(String packageName) {
        return packageName + StringCodec.decode("");
    }

    private static final String retryAction(String packageName) {
        return packageName + StringCodec.decode("");
    }

    private static final String openAction(String packageName) {
        return packageName + StringCodec.decode("");
    }

    private static final String removeAction(String packageName) {
        return packageName + StringCodec.decode("");
    }

    /**
     * Ignores null intents and intents without an action. An action that matches none of the five
     * strings does nothing.
     */
    public void dispatch(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // The install, cancel, retry and open actions all go to handleCancel, which tells them
        // apart again by action. The remove action goes to handleRetry.
        if (installAction(context.getPackageName()).equals(action)
                || cancelAction(context.getPackageName()).equals(action)
                || retryAction(context.getPackageName()).equals(action)
                || openAction(context.getPackageName()).equals(action)) {

            handleCancel(context, intent);

        } else if (removeAction(context.getPackageName()).equals(action)) {

            handleRetry(context, intent);
        }
    }

    /**
     * Returns without side effects when the intent carries no ApkInfo. Each branch first notifies
     * the optional UpdateListener, then does its work and sends an event. Status is 1 or 0 from
     * the work's result, except in the cancel branch, which always reports 1.
     */
    private void handleCancel(Context context, Intent intent) {
        String action = intent.getAction();
        ApkInfo info = ApkInfo.fromIntent(intent);
        if (info == null) {
            return;
        }
        UpdateListener config = UpdateManager.getInstance().getConfig().getUpdateListener();

        String beforeRequest = intent.getStringExtra(StringCodec.decode(""));
        long id = intent.getLongExtra(StringCodec.decode(""), -1L);

        if (installAction(context.getPackageName()).equals(action)) {

            if (config != null) {
                config.onInstallClicked();
            }

            // InstallTask runs synchronously here, and its boolean result becomes the status
            // passed to reportResult.
            boolean success = new InstallTask(info, false, beforeRequest).run(context);
            reportResult(context, intent, StringCodec.decode(""), StringCodec.decode(""), success ? 1 : 0, info);
        } else if (cancelAction(context.getPackageName()).equals(action)) {

            if (config != null) {
                config.onCancelClicked();
            }

            // Calls UpdateManager.tryInstall and reports status 1 without looking at any outcome.
            UpdateManager.getInstance().tryInstall(context, info);
            String source = StringCodec.decode(info.isWebMode() ? "" : "");
            String loc = info.url;
            String mk = StringDecoder.decode(encodedSuffix);
            EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(
                    id, beforeRequest, source, StringCodec.decode(""), mk, 1,
                    loc, info.versionCode, info.packageName, ApkInfo.stateOf(context)), true);
        } else if (retryAction(context.getPackageName()).equals(action)) {

            if (config != null) {
                config.onRetryClicked();
            }

            // OpenAppTask opens the store page and itself falls back to InstallTask when no
            // activity can be started, so retry reflects either result.
            boolean retry = new OpenAppTask(info, beforeRequest).run(context);
            String source = StringCodec.decode("");
            String loc = info.url;
            String mk = StringDecoder.decode(encodedSuffix);
            EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(
                    id, beforeRequest, source, StringCodec.decode(""), mk, retry ? 1 : 0,
                    loc, info.versionCode, info.packageName, ApkInfo.stateOf(context)), true);
        } else if (openAction(context.getPackageName()).equals(action)) {
            String source = StringCodec.decode("");
            // This branch uses the configured store URL rather than info.url, both for UrlOpener
            // and as the event's location.
            String url = UpdateManager.getInstance().getConfig().getStoreUrl();
            boolean open = new UrlOpener(url, info, beforeRequest).open(context);

            String mk = StringDecoder.decode(encodedSuffix);
            EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(
                    id, beforeRequest, source, StringCodec.decode(""), mk, open ? 1 : 0,
                    url, info.versionCode, info.packageName, ApkInfo.stateOf(context)), true);
        }
    }

    /**
     * Only sends a report, always with status 1. Nothing is installed or cancelled, and an intent
     * without ApkInfo is dropped.
     */
    private void handleRetry(Context context, Intent intent) {
        ApkInfo info = ApkInfo.fromIntent(intent);
        if (info == null) {
            return;
        }
        reportResult(context, intent, StringCodec.decode(""), StringCodec.decode(""), 1, info);
    }
}

package renvolix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.nox.ActionHandler;
import com.nox.UpdateDialog;
import com.garrilia.story.android.StringDecoder;

import java.io.File;


/**
 * UpdateDialogLauncher - update dialog launcher
 */
public class UpdateDialogLauncher {

    public static Dialog show(final Activity activity, final ApkInfo appInfo, final String tag, ActionHandler<Context> onConfirm, ActionHandler<Context> onCancel) {
        final UpdateDialog factory = selectDialog(activity, appInfo, true);
        applyCallbacks(factory, activity, tag, onConfirm, onCancel, appInfo);
        return factory.show(activity, appInfo);
    }

    private static UpdateDialog selectDialog(Activity activity, ApkInfo appInfo, boolean initial) {
        UpdateDialog factory = appInfo.isSystemStyle() ? (new AlertUpdateDialog(!initial, true)) : null;
        if (factory == null) {
            Report config = UpdateManager.getInstance().getConfig();
            factory = initial ? config.createUpdateDialog(activity, appInfo) : config.createReplacingUpdateDialog(activity, appInfo);
        }
        if (factory == null) factory = new ProgressUpdateDialog(!initial, true);
        return factory;
    }

    private static void applyCallbacks(final UpdateDialog factory, final Context context, final String tag, final ActionHandler<Context> onConfirm, final ActionHandler<Context> onCancel, final ApkInfo appInfo) {
        final long createdTime = factory.getCreatedTime();
        final String action;
        final String path;
        final File localFile = DownloadTaskManager.getInstance(context).getDownloadPath(appInfo.packageName);

        if (appInfo.isMarketMode()) {
            action = StringDecoder.decode("");
            path = appInfo.url;
        } else if (appInfo.isWebMode()) {
            action = StringDecoder.decode("");
            path = appInfo.url;
        } else if (appInfo.isNotifyMode()) {
            action = StringDecoder.decode("");
            path = appInfo.url;
        } else if (appInfo.isDownloadMode() || appInfo.isSilentMode()) {
            action = IntentHelper.isSettingEnabled(context) ? StringDecoder.decode("") : StringDecoder.decode("");
            path = localFile == null ? appInfo.url : localFile.getAbsolutePath();
        } else {
            action = StringDecoder.decode("");
            path = localFile == null ? appInfo.url : localFile.getAbsolutePath();
        }

        factory.setConfirmHandler(new ActionHandler<Context>() {
            @Override
            public boolean handle(Context context) {
                DownloadStore.putCurrentTime(context, appInfo.packageName);
                boolean proceed = onConfirm.handle(context);

                EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(
                        createdTime, tag, action, StringDecoder.decode(""), StringDecoder.decode(""), proceed ? 1 : 0,
                        path, appInfo.versionName, appInfo.packageName, ApkInfo.stateOf(context)), true);

                return proceed;
            }
        });
        factory.setCancelHandler(new ActionHandler<Context>() {
            @Override
            public boolean handle(Context context) {
                boolean proceed = onCancel.handle(context);

                EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(
                        createdTime, tag, action, StringDecoder.decode(""), StringDecoder.decode(""), proceed ? 1 : 0,
                        path, appInfo.versionName, appInfo.packageName, ApkInfo.stateOf(context)), true);

                return proceed;
            }
        });
        factory.setExtraHandler(new ActionHandler<Context>() {
            @Override
            public boolean handle(Context context) {
                boolean proceed = onCancel.handle(context);

                EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(
                        createdTime, tag, action, StringDecoder.decode(""), StringDecoder.decode(""), proceed ? 1 : 0,
                        path, appInfo.versionName, appInfo.packageName, ApkInfo.stateOf(context)), true);

                return proceed;
            }
        });
        factory.setShowHandler(new ActionHandler<Context>() {
            @Override
            public boolean handle(Context context) {
                EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(createdTime, tag, StringDecoder.decode("")), true);
                return true;
            }
        });
    }


}

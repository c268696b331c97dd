package renvolix;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import com.nox.ActionHandler;
import com.nox.UpdateHandler;
import com.garrilia.story.android.StringDecoder;
import nox.a.BasePromptActivity;

abstract class BaseUpdateHandler extends UpdateHandler {

    public BaseUpdateHandler(Context context, String label) {
        super(context, label);
    }

    private static <T> T pickByFlags(T withFlags, T withoutFlags, ApkInfo info) {
        boolean mode = info.isInstalled() && !info.isOutdated();
        return mode ? withFlags : withoutFlags;
    }

    private void launchUpdateIntent(Context ctx, final ApkInfo info) {
        final PendingIntent installIntent = DownloadIntents.pendingOpen(ctx, info, getRequestId(), getLabel());
        String channel = UpdateManager.getInstance().getConfig().getChannel();
        ActionHandler<Context> url = new UrlOpener(channel, info, getLabel());
        launch(ctx, info, installIntent, url);
    }

    private void launchCustomFlow(Context ctx, final ApkInfo info) {
        final PendingIntent installIntent = pickByFlags(
                DownloadIntents.pendingCancel(ctx, info, getRequestId(), getLabel()),
                DownloadIntents.pendingRetry(ctx, info, getRequestId(), getLabel()), info);
        ActionHandler<Context> installCallback = pickByFlags(buildInstallCallback(info),
                new OpenAppTask(info, getLabel()), info);
        launch(ctx, info, installIntent, installCallback);
    }

    private void launchDefaultFlow(Context ctx, final ApkInfo info) {
        final PendingIntent installIntent = pickByFlags(
                DownloadIntents.pendingCancel(ctx, info, getRequestId(), getLabel()),
                DownloadIntents.pendingInstall(ctx, info, getRequestId(), getLabel()), info);
        ActionHandler<Context> installCallback = pickByFlags(buildInstallCallback(info),
                new InstallTask(info, false, getLabel()), info);
        launch(ctx, info, installIntent, installCallback);
    }

    private static ActionHandler<Context> buildInstallCallback(final ApkInfo info) {
        return new ActionHandler<Context>() {
            @Override
            public boolean handle(Context context) {
                UpdateManager.getInstance().tryInstall(context, info);
                return true;
            }
        };
    }

    protected void startUpdate(Context ctx, ApkInfo info) {
        boolean primaryMode = InstallChecks.canInstall(ctx, info);
        boolean secondaryMode = InstallChecks.isInstalledFromStore(ctx);
        if (primaryMode) {
            String channel = UpdateManager.getInstance().getConfig().getChannel();
            if (!TextUtils.isEmpty(channel) && secondaryMode) {
                BasePromptActivity.lastChannel = StringDecoder.decode("");
                launchUpdateIntent(ctx, info);
                return;
            }
            BasePromptActivity.lastChannel = StringDecoder.decode("");
            launchCustomFlow(ctx, info);
            return;
        }
        BasePromptActivity.lastChannel = StringDecoder.decode("");

        launchDefaultFlow(ctx, info);
    }

    protected abstract void launch(Context context, ApkInfo info, PendingIntent installIntent, ActionHandler<Context> onSuccess);

    @Override
    public final void handleUpdate(ApkInfo info) {
        int mode = ApkInfo.getInstallMode(context);
        if (mode == 2 || mode == 1) {
            executeUpdate(info);
        } else {
            executeUpdate(info);
        }
    }


    @Override
    protected boolean tryHandle(ApkInfo info) {
        return super.tryHandle(info);
    }

    protected void executeUpdate(ApkInfo info) {
        startUpdate(context, info);
    }
}

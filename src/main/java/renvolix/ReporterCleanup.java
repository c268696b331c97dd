/*
 * Download callback bound to one request id that unregisters itself from its DownloadManagerBase
 * once that id reports start or progress.
 */
package renvolix;

import android.content.Context;

public final class ReporterCleanup extends AbstractCallbackBase {
    public final ApkInstallTask owner;
    public final long requestId;
    public final DownloadManagerBase reporterRegistry;
    public final Context context;

    public ReporterCleanup(ApkInstallTask apkInstallTask, long id, DownloadManagerBase downloadManagerBase, Context context) {
        this.owner = apkInstallTask;
        this.requestId = id;
        this.reporterRegistry = downloadManagerBase;
        this.context = context;
    }

    @Override
    public final void onStart(long id) {
        if (id == requestId) {
            reporterRegistry.removeReporter(this);
        }
    }

    @Override
    public final void onProgress(long id) {
        AppContainer.instance.dispatcher.getClass();
        // Only its own id counts: it unregisters and then asks the owner to check and install with
        // the stored context, whereas onStart only unregisters.
        if (id == requestId) {
            reporterRegistry.removeReporter(this);
            owner.checkAndInstall(context);
        }
    }

    @Override
    public final void onStop() {
        AppContainer.instance.dispatcher.getClass();
    }
}

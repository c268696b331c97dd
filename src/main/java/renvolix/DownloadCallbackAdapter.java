package renvolix;

import org.neptune.ext.download.ApolloDownloader;

/**
 * Type 0 casts downloader to ApolloDownloader and any other type to LegacyDownloader; a mismatched
 * object throws ClassCastException. Each callback forwards to a notify method that does not match
 * its own name.
 */
public final class DownloadCallbackAdapter implements PlaybackStateListener {

    public final DownloadManagerBase downloader;

    public final int type;

    public DownloadCallbackAdapter(DownloadManagerBase downloadManagerBase, int i) {
        this.type = i;
        this.downloader = downloadManagerBase;
    }

    @Override
    public final void onFailed(DownloadRecord update) {
        switch(this.type) {
            case 0:
                ((ApolloDownloader) this.downloader).notifyDownloadFailed((int) update.id, update.error);
                return;
            default:
                ((LegacyDownloader) this.downloader).notifyDownloadFailed((int) update.id, update.error);
                return;
        }
    }

    @Override
    public final void onCompleted(DownloadRecord update) {
        switch(this.type) {
            case 0:
                DownloadManagerBase downloadManagerBase = this.downloader;
                ApolloDownloader logApolloHandler = (ApolloDownloader) downloadManagerBase;
                logApolloHandler.notifyDownloadPaused(update.id);
                return;
            default:
                DownloadManagerBase downloadManagerBase2 = this.downloader;
                LegacyDownloader logLegacyHandler = (LegacyDownloader) downloadManagerBase2;
                logLegacyHandler.notifyDownloadPaused(update.id);
                return;
        }
    }

    @Override
    public final void onError(DownloadRecord update) {
        switch(this.type) {
            case 0:
                ((ApolloDownloader) this.downloader).notifyProgressChanged((int) update.id, update.currentBytes, update.totalBytes);
                return;
            default:
                ((LegacyDownloader) this.downloader).notifyProgressChanged((int) update.id, update.currentBytes, update.totalBytes);
                return;
        }
    }

    @Override
    public final void onPrepared(DownloadRecord update) {
        switch(this.type) {
            case 0:
                ((ApolloDownloader) this.downloader).notifyDownloadOnWait(update.id, update.waitState);
                return;
            default:
                ((LegacyDownloader) this.downloader).notifyDownloadOnWait(update.id, update.waitState);
                return;
        }
    }

    @Override
    public final void onRelease(DownloadRecord update) {
        switch(this.type) {
            case 0:
                DownloadManagerBase downloadManagerBase = this.downloader;
                ApolloDownloader logApolloHandler = (ApolloDownloader) downloadManagerBase;
                int i = (int) update.id;
                logApolloHandler.notifyDownloadSuccess(i, update.fileName);
                return;
            default:
                DownloadManagerBase downloadManagerBase2 = this.downloader;
                LegacyDownloader logLegacyHandler = (LegacyDownloader) downloadManagerBase2;
                int i2 = (int) update.id;
                logLegacyHandler.notifyDownloadSuccess(i2, update.fileName);
                return;
        }
    }

    @Override
    public final void onSeek(long j) {
        switch(this.type) {
            case 0:
                ((ApolloDownloader) this.downloader).notifyDownloadStart(j);
                return;
            default:
                ((LegacyDownloader) this.downloader).notifyDownloadStart(j);
                return;
        }
    }

    @Override
    public final void onTimeChanged(long j) {
        switch(this.type) {
            case 0:
                ((ApolloDownloader) this.downloader).notifyDownloadCreate(j);
                return;
            default:
                ((LegacyDownloader) this.downloader).notifyDownloadCreate(j);
                return;
        }
    }

}

/*
 * Turns listener callbacks that carry a DownloadProgress into calls on a DownloadManagerBase. Each
 * call reads the id plus byte counts, failure message, file name or boot from the update. The
 * adapter keeps no state beyond the downloader and the type. Several calls narrow the long id to
 * int, which keeps only its low 32 bits: an id of 4294967297 arrives as 1.
 */
package renvolix;

/**
 * Both types forward to the downloader's own notify methods. Each callback forwards to a notify
 * method that does not match its own name.
 */
public final class DownloadCallbackAdapter implements PlaybackStateListener {

    public final DownloadManagerBase downloader;

    public final int type;

    public DownloadCallbackAdapter(DownloadManagerBase downloadManagerBase, int i) {
        this.type = i;
        this.downloader = downloadManagerBase;
    }

    @Override
    public final void onStateChanged(DownloadProgress update) {
        switch(this.type) {
            case 0:
                this.downloader.notifyDownloadFailed((int) update.id, update.failMsg);
                return;
            default:
                this.downloader.notifyDownloadFailed((int) update.id, update.failMsg);
                return;
        }
    }

    @Override
    public final void onCompleted(DownloadProgress update) {
        switch(this.type) {
            case 0:
                DownloadManagerBase downloadManagerBase = this.downloader;
                DownloadManagerBase logApolloHandler = downloadManagerBase;
                logApolloHandler.notifyDownloadPaused(update.id);
                return;
            default:
                DownloadManagerBase downloadManagerBase2 = this.downloader;
                DownloadManagerBase logLegacyHandler = downloadManagerBase2;
                logLegacyHandler.notifyDownloadPaused(update.id);
                return;
        }
    }

    @Override
    public final void onError(DownloadProgress update) {
        switch(this.type) {
            case 0:
                this.downloader.notifyProgressChanged((int) update.id, update.currentByte, update.mTotalBytes);
                return;
            default:
                this.downloader.notifyProgressChanged((int) update.id, update.currentByte, update.mTotalBytes);
                return;
        }
    }

    @Override
    public final void onPrepared(DownloadProgress update) {
        switch(this.type) {
            case 0:
                this.downloader.notifyDownloadOnWait(update.id, update.boot);
                return;
            default:
                this.downloader.notifyDownloadOnWait(update.id, update.boot);
                return;
        }
    }

    @Override
    public final void onRelease(DownloadProgress update) {
        switch(this.type) {
            case 0:
                DownloadManagerBase downloadManagerBase = this.downloader;
                DownloadManagerBase logApolloHandler = downloadManagerBase;
                int i = (int) update.id;
                logApolloHandler.notifyDownloadSuccess(i, update.fileName);
                return;
            default:
                DownloadManagerBase downloadManagerBase2 = this.downloader;
                DownloadManagerBase logLegacyHandler = downloadManagerBase2;
                int i2 = (int) update.id;
                logLegacyHandler.notifyDownloadSuccess(i2, update.fileName);
                return;
        }
    }

    @Override
    public final void onSeek(long j) {
        switch(this.type) {
            case 0:
                this.downloader.notifyDownloadStart(j);
                return;
            default:
                this.downloader.notifyDownloadStart(j);
                return;
        }
    }

    @Override
    public final void onTimeChanged(long j) {
        switch(this.type) {
            case 0:
                this.downloader.notifyDownloadCreate(j);
                return;
            default:
                this.downloader.notifyDownloadCreate(j);
                return;
        }
    }

}

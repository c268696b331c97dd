package cloud;

import android.os.SystemClock;

import renvolix.CacheIndex;

public final class CleanCallback implements DownloadCallback {
    final CacheEntry2 entry;

    CleanCallback(CacheEntry2 entry) {
        this.entry = entry;
    }

    @Override
    public final void onSuccess() {
        ConfigStore.saveEntry(this.entry);
        CacheIndex.touch(this.entry.fileName);
        EventReporter.reportDetail(this.entry.fileName, this.entry.domain, SystemClock.elapsedRealtime() - this.entry.createdAt, 2);
    }

    @Override
    public final void onFailure() {
        ConfigStore.saveEntry(this.entry);
    }
}

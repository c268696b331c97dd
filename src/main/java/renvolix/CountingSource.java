/*
 * Wraps a Source read from a disk cache entry so that closing it releases the entry. The open
 * count drops under the cache lock, and a zombie entry with no readers left is removed.
 */
package renvolix;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class CountingSource extends ForwardingSource {
    public boolean closed;
    public final Source source;
    public final DiskCache cache;
    public final DiskCacheEntry entry;

    public CountingSource(Source source, DiskCache cache, DiskCacheEntry entry) {
        super(source);
        this.source = source;
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // The closed flag makes the release run only once, so a second close does not drop the
        // count again.
        if (!this.closed) {
            this.closed = true;
            DiskCache diskCache = this.cache;
            DiskCacheEntry diskCacheEntry = this.entry;
            synchronized (diskCache) {
                diskCacheEntry.openCount--;
                if (diskCacheEntry.openCount == 0 && diskCacheEntry.zombie) {
                    diskCache.removeEntry(diskCacheEntry);
                }
            }
        }
    }
}

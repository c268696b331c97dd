/*
 * Tracks one disk-cache entry: two values per key, each with a clean file and a temporary dirty
 * file in the cache directory, plus their lengths and state flags. newSnapshot opens a reader on
 * each clean file. When the file system is not civilized, it refuses while an editor is active or
 * the entry is a zombie, and it counts each reader it opens.
 */
package renvolix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import okio.Okio;
import okio.Source;

/**
 * Holds the key, the file lengths and the clean and dirty files of one cache entry.
 */
public final class DiskCacheEntry {
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public ConfigHolder2 currentEditor;
    public final DiskCache cache;
    public long sequenceNumber;
    public boolean zombie;
    public int openCount;

    public DiskCacheEntry(DiskCache cache, String key) {
        // These calls throw NullPointerException at once when either argument is null.
        cache.getClass();
        key.getClass();
        this.cache = cache;
        this.key = key;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList();
        this.dirtyFiles = new ArrayList();
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        // Names are built by appending to a shared "key." prefix and truncating back to it, so key
        // "abc" gives abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
        int length = sb.length();

        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(new File(this.cache.directory, sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(new File(this.cache.directory, sb.toString()));
            sb.setLength(length);
        }
    }
    public final Snapshot newSnapshot() throws CloneNotSupportedException {

        if (!readable) return null;

        DiskCache cache = this.cache;
        if (!cache.civilizedFileSystem) {
            if (currentEditor != null) return null;
            if (zombie) return null;
        }

        ArrayList sources = new ArrayList();
        // Copied so the snapshot keeps the lengths seen now even if this entry's array changes
        // later.
        long[] lengthsCopy = (long[])this.lengths.clone();
        int index = 0;

        Source source;
        try {
            while (index < 2) {
                File file = (File) this.cleanFiles.get(index);
                file.getClass();
                source = Okio.source(file);
                if (!cache.civilizedFileSystem) {
                    ++this.openCount;
                    source = (new CountingSource(source, this.cache, this));
                }

                sources.add(source);
                ++index;
            }
        } catch (FileNotFoundException e) {

            // A missing clean file makes the entry unusable: readers opened so far are closed, the
            // entry is removed with any IOException ignored, and null is returned.
            Iterator iterator = sources.iterator();

            while (iterator.hasNext()) {
                source = (Source) iterator.next();
                EmptyArrays.closeQuietly(source);
            }

            try {
                this.cache.removeEntry(this);
            } catch (IOException ignored) {
            }

            return null;
        }

        return new Snapshot(this.cache, this.key, this.sequenceNumber, sources, lengthsCopy);
    }
}

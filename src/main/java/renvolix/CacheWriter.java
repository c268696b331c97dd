/*
 * Writes one piece of cached media to a new file in a FileCache, then registers that file as a
 * cache span. openFile locks the range under the cache's monitor and reserves space when the
 * length is known. It then picks one of ten numbered subdirectories at random and opens an output
 * stream, buffered when bufferSize is positive. closeFile flushes and closes that stream, turns
 * the file into a span under the monitor again, checks the span against the stored content length,
 * adds it, persists the index and wakes waiting threads. bytesWritten is reset on open and read on
 * close, so calls alternate openFile, then closeFile.
 */
package renvolix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class CacheWriter implements DataSink {
    public final int bufferSize;
    public DataSpec dataSpec;
    public final long maxFileSize;
    public long bytesWritten;
    public File file;
    public OutputStream outputStream;
    public long startOffset;
    public long maxLength;
    public final com.google.android.exoplayer2.upstream.cache.Cache cache;
    public ReusableBufferedStream bufferedStream;

    public CacheWriter(com.google.android.exoplayer2.upstream.cache.Cache cache) {
        this.cache = cache;
        // 5242880 bytes is 5 MiB and 20480 bytes is 20 KiB.
        this.maxFileSize = 5242880L;
        this.bufferSize = 20480;
    }

    public void openFile(DataSpec dataSpec) throws DecodeException, FileNotFoundException {
        // A length of -1 means the length is unknown, and it stays -1. Otherwise the rest after
        // startOffset is capped by maxLength: length 1000, startOffset 200 and maxLength 500 give
        // 500.
        long length = dataSpec.g;
        long currentFileSize;

        if (length == -1) {
            currentFileSize = -1;
        } else {
            currentFileSize = Math.min(length - startOffset, maxLength);
        }
        final com.google.android.exoplayer2.upstream.cache.Cache cache = this.cache;
        final String key = dataSpec.h;
        final int version = com.google.android.exoplayer2.util.Util.SDK_INT;
        // Absolute offset in the content where this file's bytes begin.
        final long position = dataSpec.f + startOffset;
        // The cast needs the cache to be a FileCache; any other Cache fails with
        // ClassCastException.
        final FileCache fileCache = (FileCache) cache;
        File file;
        synchronized (fileCache) {
            fileCache.ensureOpen();
            final CacheEntry entry = fileCache.index.obtain(key);
            // The write goes ahead only if tryLock returns true for this position and length;
            // otherwise checkState throws.
            Checks.checkState(entry.tryLock(position, currentFileSize));
            // If the cache directory no longer exists, it is created again and the index is
            // reloaded before any file goes into it.
            if (!fileCache.directory.exists()) {
                FileCache.createDirectory(fileCache.directory);
                fileCache.reload();
            }
            final SpaceEvictor evictor = fileCache.evictor;
            // Space is reserved through the evictor only when the length is known; an unknown
            // length reserves nothing.
            if (currentFileSize != -1) {
                evictor.reserve(fileCache, currentFileSize);
            }

            // Spreads new files at random across the subdirectories "0" to "9".
            File directory = new File(fileCache.directory, Integer.toString(fileCache.random.nextInt(10)));
            if (!directory.exists()) {
                FileCache.createDirectory(directory);
            }
            final long currentTimeMillis = System.currentTimeMillis();
            // The file name comes from the entry id, the start position and the current time.
            file = CacheFileSpan.newFile(directory, entry.id, position, currentTimeMillis);
        }
        this.file = file;
        // The stream is opened outside the synchronized block, so file I/O does not hold the cache
        // monitor.
        final FileOutputStream fileOutputStream = new FileOutputStream(this.file);
        // The constructor sets bufferSize to 20480, so this branch is taken; one
        // ReusableBufferedStream is created once and then rebound to each new file.
        if (this.bufferSize > 0) {
            if (this.bufferedStream == null) {
                this.bufferedStream = new ReusableBufferedStream(fileOutputStream, this.bufferSize);
            } else {
                this.bufferedStream.reset(fileOutputStream);
            }
            this.outputStream = this.bufferedStream;
        } else {
            this.outputStream = fileOutputStream;
        }
        this.bytesWritten = 0L;
    }

    /**
     * With no open stream, closeFile does nothing, so calling it twice is harmless.
     */
    public void closeFile() throws IOException {
        if (this.outputStream == null) {
            return;
        }
        try {
            this.outputStream.flush();
        } catch (Throwable e) {
            com.google.android.exoplayer2.util.Util.closeQuietly(this.outputStream);
            this.outputStream = null;
            final File file = this.file;
            this.file = null;
            file.delete();
            throw e;
        }
        com.google.android.exoplayer2.util.Util.closeQuietly(this.outputStream);
        this.outputStream = null;
        final File file = this.file;
        this.file = null;
        final long bytesWritten = this.bytesWritten;

        final FileCache cache = (FileCache) this.cache;
        synchronized (cache) {
            // If the file was removed while it was being written, nothing is registered.
            if (file.exists()) {
                // An empty file is discarded instead of being added to the cache.
                if (bytesWritten == 0) {
                    file.delete();
                    return;
                }
                // The span is built from the file and the count of bytes written to it.
                CacheFileSpan span1 = CacheFileSpan.fromFile(file, bytesWritten, cache.index);
                CacheEntry entry = cache.index.obtain(span1.key);
                Checks.checkState(entry.tryLock(span1.position, span1.length));
                // "exo_len" holds the content length as eight bytes, read big-endian by
                // ByteBuffer; when it is missing the length is -1 and not checked.
                byte[] array = (byte[]) entry.metadata.values.get("exo_len");
                long contentLength;
                if (array != null) {
                    contentLength = ByteBuffer.wrap(array).getLong();
                } else {
                    contentLength = -1;
                }
                // The span must end within the content: position 100, length 50 and content length
                // 120 fail here.
                if (contentLength != -1) Checks.checkState(span1.position + span1.length <= contentLength);
                cache.addSpan(span1);
                try {
                    // A failure to persist the index is rethrown as a DecodeException after the
                    // span has already been added.
                    cache.index.persist();
                } catch (IOException ex) {
                    throw new DecodeException(ex);
                }
                // Wakes any thread waiting on the cache monitor.
                cache.notifyAll();
            }
        }
    }
}

/*
 * Passes reads from an upstream source through unchanged while copying every byte read into a
 * CacheWriter sink. Opening through b records the upstream length and prepares the writer. read
 * forwards to upstream, then writes the same bytes to the writer's output stream, splitting them
 * across files when one reaches its size cap. close shuts upstream and then the cache file. The
 * writing flag and the writer's dataSpec are the shared state, and a null dataSpec means bytes are
 * read but not cached.
 */
package renvolix;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Objects;

/**
 * cacheSink is cast to CacheWriter in b, read and close, so any other kh0 implementation fails
 * there with ClassCastException.
 */
public final class CachingDataSource implements lh0 {
    /**
     * -1 stands for an unknown length and is never decremented; 0 makes read report end of input
     * without calling upstream.
     */
    public long bytesRemaining;
    public final kh0 cacheSink;
    public boolean writing;
    public final lh0 upstream;

    public CachingDataSource(lh0 dataSource, kh0 dataSink) {
        Objects.requireNonNull(dataSource);
        this.upstream = dataSource;
        Objects.requireNonNull(dataSink);
        this.cacheSink = dataSink;
    }

    @Override
    public final void c(hi4 transferListener) {
        Objects.requireNonNull(transferListener);
        this.upstream.c(transferListener);
    }

    @Override
    public final void close() throws NetworkLoadException, RequestException, SourceCloseException, CacheWriteException, ConnectivityException {
        try {
            this.upstream.close();
        } finally {
            // The cache file is closed in finally so it is released even when upstream close
            // throws. writing is cleared first so a second close does not close the file again.
            if (this.writing) {
                this.writing = false;
                kh0 dataSink = this.cacheSink;
                if (((CacheWriter) dataSink).dataSpec != null) {
                    try {
                        ((CacheWriter) dataSink).closeFile();
                    } catch (IOException e2) {
                        throw new CacheWriteException(e2);
                    }
                }
            }
        }
    }

    @Override
    public final Map g() {
        return this.upstream.g();
    }

    @Override
    public final Uri w() {
        return this.upstream.w();
    }

    /**
     * A zero-length open returns at once without setting writing or touching the writer, so close
     * then leaves the cache alone.
     */
    @Override
    public final long b(ph0 dataSpec) throws IOException {
        long length = this.upstream.b(dataSpec);
        this.bytesRemaining = length;
        if (length == 0) {
            return 0L;
        }
        if (dataSpec.g == -1 && length != -1) {
            dataSpec = dataSpec.d(0L, length);
        }
        int i2 = dataSpec.i;
        this.writing = true;
        kh0 dataSink = this.cacheSink;
        Objects.requireNonNull(dataSink);
        CacheWriter cacheWriter = (CacheWriter) dataSink;
        Objects.requireNonNull(dataSpec.h);
        // Flag bit 2 with a g of -1 skips caching: the writer gets a null dataSpec, and read then
        // forwards bytes without writing them. Bit 4 caps each cache file at maxFileSize; without
        // it a single file takes everything.
        if (dataSpec.g == -1 && (i2 & 2) == 2) {
            cacheWriter.dataSpec = null;
        } else {
            cacheWriter.dataSpec = dataSpec;
            cacheWriter.maxLength = (i2 & 4) == 4 ? cacheWriter.maxFileSize : Long.MAX_VALUE;
            cacheWriter.startOffset = 0L;
            try {
                cacheWriter.openFile(dataSpec);
            } catch (IOException e2) {
                throw new CacheWriteException(e2);
            }
        }
        return this.bytesRemaining;
    }

    @Override
    public final int read(byte[] bArr, int i2, int i3) throws IOException {
        if (this.bytesRemaining == 0) {
            return -1;
        }
        int read = this.upstream.read(bArr, i2, i3);
        if (read > 0) {
            kh0 dataSink = this.cacheSink;
            ph0 dataSpec = ((CacheWriter) dataSink).dataSpec;
            if (dataSpec != null) {
                int i4 = 0;
                // Each pass writes at most the room left in the current file and rolls over when
                // that file is full. With maxLength 100, bytesWritten 90 and 25 bytes read, 10
                // bytes fill the file, then the next pass closes and reopens it and the remaining
                // 15 go to the new file.
                while (i4 < read) {
                    try {
                        CacheWriter cacheWriter = (CacheWriter) dataSink;
                        if (cacheWriter.bytesWritten == cacheWriter.maxLength) {
                            cacheWriter.closeFile();
                            cacheWriter.openFile(dataSpec);
                        }
                        CacheWriter cacheWriter2 = (CacheWriter) dataSink;
                        int min = (int) Math.min(read - i4, cacheWriter2.maxLength - cacheWriter2.bytesWritten);
                        OutputStream outputStream = cacheWriter2.outputStream;
                        int i5 = com.google.android.exoplayer2.util.Util.SDK_INT;
                        outputStream.write(bArr, i2 + i4, min);
                        i4 += min;
                        long j2 = min;
                        cacheWriter2.bytesWritten += j2;
                        cacheWriter2.startOffset += j2;
                    } catch (IOException e2) {
                        throw new CacheWriteException(e2);
                    }
                }
            }
            long j3 = this.bytesRemaining;
            if (j3 != -1) {
                this.bytesRemaining = j3 - read;
            }
        }
        return read;
    }
}

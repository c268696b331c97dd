/*
 * Walks a data spec from its start to its end, skipping ranges that CacheStorage reports as cached
 * and reading each uncached gap through the upstream source to its end. The working state sits in
 * the fw writer built in the constructor. This code advances g as the position, keeps h as the end
 * (-1 while unknown), adds each chunk to i and checks j, which cancel sets, throwing
 * InterruptedIOException at the next check. Progress reaches ProgressTracker as zero-byte updates
 * when the end changes, as byte counts per chunk, and as a final count bump.
 */
package renvolix;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;

public final class CacheFillTask extends BaseTask {

    public final vv upstream;
    public final ProgressTracker sink;
    public final byte[] data;
    public final fw writer;

    public CacheFillTask(TimestampedTask task, vv upstream, ProgressTracker sink, byte[] data) {
        this.upstream = upstream;
        this.sink = sink;
        this.data = data;
        this.writer = new fw(upstream, task.spec, data, sink);
    }

    @Override
    public final void cancel() {
        // Cancellation is cooperative: execute sees the flag only at its checks, so a read already
        // in progress completes first.
        this.writer.j = true;
    }

    @Override
    public final Object execute() throws IOException {
        fw cacheWriter = this.writer;
        ew progressListener = cacheWriter.f;
        if (cacheWriter.j) {
            throw new InterruptedIOException();
        }
        com.google.android.exoplayer2.upstream.cache.Cache cache = cacheWriter.b;
        String key = cacheWriter.d;
        ph0 spec = cacheWriter.c;
        long specPosition = spec.f;
        long specLength = spec.g;
        CacheStorage storage = (CacheStorage) cache;
        // i starts from the value startReadWrite returns and grows with every chunk read below.
        cacheWriter.i = storage.startReadWrite(specPosition, specLength, key);
        // The end comes from the request, or else from the length stored in the cache metadata.
        long requestedLength = spec.g;
        if (requestedLength != -1) {
            // With a known length, position 1000 and length 500 give an end of 1500.
            cacheWriter.h = spec.f + requestedLength;
        } else {
            byte[] lengthBytes = (byte[]) storage.getContentMetadata(cacheWriter.d).values.get("exo_len");
            long storedLength = -1;
            if (lengthBytes != null) {
                // The stored length is decoded as an 8-byte big-endian long, and a missing entry
                // leaves the end unknown.
                storedLength = ByteBuffer.wrap(lengthBytes).getLong();
            }
            cacheWriter.h = storedLength == -1 ? -1 : storedLength;
        }
        if (progressListener != null) {
            ((ProgressTracker) progressListener).addProgress(0L);
        }
        while (true) {
            long end = cacheWriter.h;
            // Loops until the position reaches a known end; with an unknown end it keeps going
            // until a read resolves it.
            if (end == -1 || cacheWriter.g < end) {
                if (cacheWriter.j) {
                    throw new InterruptedIOException();
                }
                long remaining = cacheWriter.h;
                if (remaining == -1) {
                    // With an unknown end it asks about everything after the position; with a
                    // known end of 1500 at position 1200 it asks about 300 bytes.
                    remaining = Long.MAX_VALUE;
                } else {
                    remaining -= cacheWriter.g;
                }
                long cachedBytes = storage.getCachedBytes(cacheWriter.g, remaining, cacheWriter.d);
                if (cachedBytes > 0) {
                    cacheWriter.g += cachedBytes;
                } else {
                    // A non-positive result is the negated length of the uncached gap.
                    long missingLength = -cachedBytes;
                    if (missingLength == Long.MAX_VALUE) {
                        missingLength = -1;
                    }
                    long start = cacheWriter.g;
                    vv source = cacheWriter.a;
                    // Reading this gap reveals the true end when the gap runs exactly to the
                    // current end or is open-ended.
                    boolean resolvesLength = start + missingLength == cacheWriter.h || missingLength == -1;
                    long openedLength = -1;
                    boolean opened = false;
                    // A bounded gap is first opened with its exact length; if that fails, the
                    // source is closed and an open-ended request is tried instead.
                    if (missingLength != -1) {
                        DataSpecBuilder builder = spec.a();
                        builder.position = start;
                        builder.length = missingLength;
                        ph0 boundedSpec = builder.build();
                        try {
                            openedLength = source.b(boundedSpec);
                            opened = true;
                        } catch (IOException unused) {
                            com.google.android.exoplayer2.util.Util.closeQuietly(source);
                        }
                    }
                    if (!opened) {
                        // Cancellation is checked again before the retry, so a cancelled task does
                        // not reopen the source.
                        if (cacheWriter.j) {
                            throw new InterruptedIOException();
                        }
                        DataSpecBuilder openEndedBuilder = spec.a();
                        openEndedBuilder.position = start;
                        openEndedBuilder.length = -1;
                        ph0 openEndedSpec = openEndedBuilder.build();
                        try {
                            openedLength = source.b(openEndedSpec);
                        } catch (IOException e) {
                            com.google.android.exoplayer2.util.Util.closeQuietly(source);
                            // If the open-ended request also fails, the error propagates after the
                            // source is closed.
                            throw e;
                        }
                    }
                    int bytesRead;
                    try {
                        // When the gap decides the end and the source reports its length, the end
                        // becomes start plus that length, for example 1200 + 300 = 1500.
                        if (resolvesLength && openedLength != -1) {
                            long resolvedEnd = start + openedLength;
                            if (cacheWriter.h != resolvedEnd) {
                                cacheWriter.h = resolvedEnd;
                                ew listener = cacheWriter.f;
                                if (listener != null) {
                                    ((ProgressTracker) listener).addProgress(0L);
                                }
                            }
                        }
                        int read = 0;
                        bytesRead = 0;
                        // Reads chunks the size of the writer's buffer until the source returns
                        // -1, checking for cancellation before each read.
                        while (read != -1) {
                            if (cacheWriter.j) {
                                throw new InterruptedIOException();
                            }
                            byte[] buffer = cacheWriter.e;
                            read = source.read(buffer, 0, buffer.length);
                            if (read != -1) {
                                long readBytes = (long) read;
                                cacheWriter.i += readBytes;
                                if (progressListener != null) {
                                    ((ProgressTracker) progressListener).addProgress(readBytes);
                                }
                                bytesRead += read;
                            }
                        }
                        // After the end of input, the count of bytes actually read overrides the
                        // reported length, so an unknown end becomes fixed and the loop stops.
                        if (resolvesLength) {
                            long resolvedEnd = bytesRead + start;
                            if (cacheWriter.h != resolvedEnd) {
                                cacheWriter.h = resolvedEnd;
                                ew listener = cacheWriter.f;
                                if (listener != null) {
                                    ((ProgressTracker) listener).addProgress(0L);
                                }
                            }
                        }
                    } catch (IOException e) {
                        com.google.android.exoplayer2.util.Util.closeQuietly(source);
                        throw e;
                    }
                    source.close();
                    // The position moves past the gap: start 1200 plus 300 bytes read gives 1500,
                    // which equals the end and exits the loop.
                    cacheWriter.g = start + bytesRead;
                }
            } else {
                ProgressTracker tracker = this.sink;
                if (tracker != null) {
                    // On completion the sink's count goes up by one and its listener receives the
                    // current percentage.
                    tracker.count++;
                    tracker.listener.onProgress(tracker.getProgressPercent());
                }
                return null;
            }
        }
    }
}

/*
 * Reads a payload stream from an upstream DataSource in which every chunkSize bytes of payload are
 * followed by one length byte and a metadata block of that length. The read method hands the
 * caller only payload bytes. It strips each metadata block, trims its zero padding and writes it
 * as one sample to the MediaLoadTask's metadata output, timestamped from the task's seek and queue
 * state. Opening and closing are not supported here, so the upstream must be opened and closed
 * outside this class.
 */
package renvolix;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.ParsableByteArray;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class ChunkedSampleDataSource implements DataSource {
    public final DataSource upstream;
    public final int chunkSize;
    public final MediaLoadTask trackOutput;
    public final byte[] singleByte;
    /**
     * Payload bytes still to pass through before the next length byte; it starts at chunkSize, so
     * the first length byte comes after the first full chunk.
     */
    public int remaining;

    public ChunkedSampleDataSource(DataSource upstream, int chunkSize, MediaLoadTask trackOutput) {
        ArgumentChecks.checkArgument(chunkSize > 0);
        this.upstream = upstream;
        this.chunkSize = chunkSize;
        this.trackOutput = trackOutput;
        this.singleByte = new byte[1];
        this.remaining = chunkSize;
    }

    @Override
    public long open(DataSpec dataSpec) {
        // Throws on every call, so this wrapper can only read from an upstream that was opened
        // elsewhere.
        throw (new UnsupportedOperationException());
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() {
        throw (new UnsupportedOperationException());
    }

    @Override
    public Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        if (this.remaining == 0) {
            int position = 0;
            if (this.upstream.read(this.singleByte, 0, 1) == -1) {
                return -1;
            }
            // length byte counts blocks of 16 bytes
            int metadataLength = (this.singleByte[0] & 255) << 4;
            // A length byte of 0 means no metadata follows; for example, 0x03 means 48 bytes must
            // be read before payload resumes.
            if (metadataLength != 0) {
                byte[] metadata = new byte[metadataLength];
                int read;
                // upstream.read may return fewer bytes than asked, so the loop advances position
                // until the whole block is in; end of stream partway through ends the read with -1
                // and drops the partial block.
                for (int toRead = metadataLength; toRead > 0; toRead -= read) {
                    read = this.upstream.read(metadata, position, toRead);
                    if (read == -1) {
                        return -1;
                    }
                    position += read;
                }

                // drop trailing zero padding
                while (metadataLength > 0 && metadata[metadataLength - 1] == 0) {
                    --metadataLength;
                }

                // A block that held only zero bytes ends up empty and writes no sample.
                if (metadataLength > 0) {
                    ParsableByteArray buffer = new ParsableByteArray(metadata, metadataLength);
                    MediaLoadTask task = this.trackOutput;
                    long timeUs;
                    // The first metadata sample is stamped at the seek time; later ones use the
                    // largest queued media timestamp, but never earlier than the seek time.
                    if (!task.seenMetadata) {
                        timeUs = task.seekTimeUs;
                    } else {
                        timeUs = Math.max(task.mediaPeriod.getLargestQueuedTimestampUs(), task.seekTimeUs);
                    }

                    int size = buffer.bytesLeft();
                    SampleOutput output = task.metadataOutput;
                    output.getClass();
                    output.sampleData(size, buffer);
                    output.sampleMetadata(timeUs, 1, size, 0, null);
                    task.seenMetadata = true;
                }
            }

            // Runs after every length byte, including a zero one, so the next chunkSize bytes
            // count as payload again.
            this.remaining = this.chunkSize;
        }

        // Capped at remaining so a read never crosses into the next length byte; with remaining 10
        // and length 4096, at most 10 bytes come back.
        int read = this.upstream.read(target, offset, Math.min(this.remaining, length));
        if (read != -1) {
            this.remaining -= read;
        }

        return read;
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }
}

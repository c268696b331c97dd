/*
 * Buffers samples of an in-band event track in its own SampleQueue. After each commit it decodes
 * every ready sample through the owner's decoder. Event messages with the DASH 2012 scheme and a
 * value of 1, 2 or 3 have their payload parsed as an xs:dateTime, and the sample time is paired
 * with that date and posted to the owner's handler as message 1. The queue's samples are then
 * discarded, because they are only read here.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import android.os.Handler;

import java.io.IOException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.source.SampleQueue;

/**
 * A {@link TrackOutput} that parses DASH event messages and sends manifest expiry events
 * to the owner's handler.
 */
public final class DashEventTrackOutput implements TrackOutput {

    public final SampleQueue trackOutput;
    public final ResourceHelper sampleQueue;
    /**
     * Reused for every read, so a buffer returned by readSample is valid only until the next call.
     */
    public final DecoderInputBuffer buffer;
    public final TimestampTracker owner;

    public long lastSampleTime;

    public DashEventTrackOutput(TimestampTracker owner, Marker12 allocator) {
        this.owner = owner;
        trackOutput = new SampleQueue(allocator, null, null, null);
        sampleQueue = new ResourceHelper(8, false);
        buffer = new DecoderInputBuffer(1);
        // ExoPlayer's unset-time value.
        lastSampleTime = -9223372036854775807L;
    }

    @Override
    public final void setFormat(MediaFormat3 mediaFormat3) {
        trackOutput.setFormat(mediaFormat3);
    }

    @Override
    public final int readSampleData(InputReader input, int length, boolean allowEndOfInput)
            throws IOException {
        return trackOutput.readData(input, length, allowEndOfInput);
    }

    @Override
    public final void writeSampleData(int length, ParsableByteArray input) {
        trackOutput.writeSampleData(length, input);
    }

    @Override
    public final void commitSample(
            long timeUs,
            int flags,
            int size,
            int offset,
            KeyedByteRange cryptoData) {
        trackOutput.commitSample(
                timeUs, flags, size, offset, cryptoData);
        // Parsing runs after every commit, so an event is posted as soon as its sample is
        // complete.
        parseAndDiscardSamples();
    }

    private void parseAndDiscardSamples() {
        while (trackOutput.isReady(false)) {
            DecoderInputBuffer inputBuffer = readSample();
            if (inputBuffer == null) {
                // A read that yields no sample, such as a format read, is skipped; the loop ends
                // only when isReady turns false.
                continue;
            }
            long eventTimeUs = inputBuffer.timeUs;
            Metadata metadata = owner.decoder.decode(inputBuffer);
            if (metadata == null) {
                continue;
            }
            // Only the first metadata entry is examined, and it is cast to EventMessage; any other
            // entry type throws ClassCastException.
            EventMessage eventMessage = (EventMessage) metadata.entries[0];
            String schemeIdUri = eventMessage.schemeIdUri;
            String value = eventMessage.value;
            if ("urn:mpeg:dash:event:2012".equals(schemeIdUri)
                    && ("1".equals(value) || "2".equals(value) || "3".equals(value))) {
                long presentationTimeUs =
                        -9223372036854775807L;
                try {
                    // messageData is read as UTF-8 text and parsed as an xs:dateTime into epoch
                    // milliseconds. A parse failure leaves the unset value, and such events are
                    // dropped below.
                    presentationTimeUs =
                            com.google.android.exoplayer2.util.Util.parseXsDateTime(
                                    com.google.android.exoplayer2.util.Util.fromUtf8Bytes(eventMessage.messageData));
                } catch (CodedIoException ignored) {
                }
                if (presentationTimeUs == -9223372036854775807L) {
                    continue;
                }

                // The first element is the sample's own time in microseconds, the second the
                // parsed date.
                final LongPair intakePair = new LongPair(eventTimeUs, presentationTimeUs);

                Handler handler = owner.handler;
                handler.sendMessage(handler.obtainMessage(1, intakePair));
            }
        }

        // Discard every sample that has been parsed so far.
        SampleQueue queue = this.trackOutput;
        SampleDataQueue metadataSampleQueue =
                queue.dataQueue;
        long lastSeekablePositionUs;
        // The length is read and the samples are discarded under the queue's lock, so both use the
        // same count.
        synchronized (queue) {
            int length = queue.length;
            if (length == 0) {
                // With no samples, -1 is passed to discardTo below.
                lastSeekablePositionUs = -1L;
            } else {
                lastSeekablePositionUs = queue.discardSamples(length);
            }
        }

        metadataSampleQueue.discardTo(lastSeekablePositionUs);
    }

    private DecoderInputBuffer readSample() {
        buffer.clear();
        int result = trackOutput.read(sampleQueue, buffer, /* formatReadFlags= */ 0, false);
        // -4 is ExoPlayer's RESULT_BUFFER_READ; flip readies the filled buffer for decoding.
        if (result == -4) {
            buffer.flip();
            return buffer;
        }
        return null;
    }
}

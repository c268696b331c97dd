/*
 * Turns raw PCM bytes into timestamped samples for an ExoPlayer TrackOutput. The constructor
 * checks the header's block size and sizes a buffer of about a tenth of a second. outputBlock
 * publishes a seek map and the format, and seek resets the counters. drainInput moves bytes from
 * the input into the output and commits them in whole blocks, timed from the offset given to the
 * last seek.
 */
package renvolix;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class PcmExtractor implements SampleWriter {
    public final int bufferSize;
    public final MediaFormat3 format;
    public int pendingBytes;
    public long samplesWritten;
    public long timeOffsetUs;
    public final PcmHeader config;
    public final TrackOutput reader;
    public final Pipeline2 trackOutput;

    public PcmExtractor(Pipeline2 pipeline2, TrackOutput trackOutput, PcmHeader config, String containerMimeType, int encoderDelay) throws CodedIoException {
        this.trackOutput = pipeline2;
        this.reader = trackOutput;
        this.config = config;
        int channelCount = config.channelCount;
        int sampleRate = config.sampleRate;
        // Bytes per frame: 16-bit stereo gives (16*2)/8 = 4. The header's block size must equal
        // this or construction throws.
        int frameSize = (config.bitsPerSample * channelCount) / 8;
        int declaredBlockSize = config.blockSize;
        if (declaredBlockSize != frameSize) {
            throw CodedIoException.ofRuntime(null, TextHelper.concatMixed(50, frameSize, declaredBlockSize, "Expected block size: ", "; got: "));
        }
        int bytesPerSecond = sampleRate * frameSize;
        int bitrate = bytesPerSecond * 8;
        // About 100 ms, never below one frame. For example, 44100 Hz at 4 bytes per frame gives
        // 176400 bytes per second and a bufferSize of 17640.
        this.bufferSize = Math.max(frameSize, bytesPerSecond / 10);
        MediaFormat2 mediaFormat2 = new MediaFormat2();
        mediaFormat2.containerMimeType = containerMimeType;
        mediaFormat2.maxInputSize = bitrate;
        mediaFormat2.pcmFrameSize = bitrate;
        mediaFormat2.stereoMode = this.bufferSize;
        mediaFormat2.sampleRate = channelCount;
        mediaFormat2.pcmEncoding = sampleRate;
        mediaFormat2.encoderDelay = encoderDelay;
        this.format = new MediaFormat3(mediaFormat2);
    }

    @Override
    public final void outputBlock(int i, long j) {
        Pipeline2 trackOutput = this.trackOutput;
        PcmHeader streamParams = this.config;
        trackOutput.seekMap(new PcmSeekMap(streamParams, 1, i, j));
        this.reader.format(this.format);
    }

    @Override
    public final void seek(long j) {
        this.timeOffsetUs = j;
        this.pendingBytes = 0;
        this.samplesWritten = 0L;
    }

    @Override
    public final boolean drainInput(ExtractorInput input, long limit) throws IOException {
        // Takes at most limit bytes until bufferSize bytes are pending; a -1 result ends the input
        // and zeroes limit.
        while (limit > 0 && this.pendingBytes < this.bufferSize) {
            int chunk = (int) Math.min(this.bufferSize - this.pendingBytes, limit);
            int n = this.reader.sampleData(input, chunk, true);
            if (n == -1) {
                limit = 0;
            } else {
                this.pendingBytes += n;
                limit -= n;
            }
        }
        int blockSize = this.config.blockSize;
        // Only whole blocks are committed. For example, 10 pending bytes with blockSize 4 commit 8
        // bytes as 2 frames and leave 2 pending.
        int aligned = (this.pendingBytes / blockSize) * blockSize;
        if (aligned > 0) {
            // Time is the seek offset plus the frames so far, scaled to microseconds: 44100 frames
            // at 44100 Hz add 1,000,000.
            long sampleTimeUs = this.timeOffsetUs + com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(this.samplesWritten, 1000000L, this.config.sampleRate);
            int remaining = this.pendingBytes - aligned;
            this.reader.sampleMetadata(sampleTimeUs, 1, aligned, remaining, null);
            this.samplesWritten += (long) (aligned / blockSize);
            this.pendingBytes = remaining;
        }
        return limit <= 0;
    }
}

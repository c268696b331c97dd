/*
 * Changes the speed, pitch and sample rate of PCM audio made of 16-bit samples handled as shorts,
 * by feeding frames to a PitchStretcher and draining its output. The expected order is configure,
 * then flush to build or reset the stretcher, then repeated queueInput and getOutput calls, then
 * queueEndOfStream and getOutput until isEnded. reset returns to speed and pitch 1 with no formats
 * set. The output staging ByteBuffer lives in the field named inputBuffer, while outputBuffer only
 * holds the buffer waiting to be returned.
 */
package renvolix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Objects;

public final class SpeedChangingProcessor implements SampleProcessor {
    public PcmFormat inputFormat;
    public PcmFormat outputFormat;
    /**
     * Formats captured at the last active flush and used to build the stretcher, so a configure
     * takes effect only after a flush.
     */
    public PcmFormat flushedInputFormat;
    public PcmFormat flushedOutputFormat;
    public boolean inputEnded;
    public boolean configurePending;
    public ByteBuffer inputBuffer;
    /**
     * Buffer returned by the next getOutput; it is EMPTY_BUFFER when nothing is pending.
     */
    public ByteBuffer outputBuffer;
    /**
     * Short view of the staging buffer. It must be rebuilt whenever that buffer is reallocated.
     */
    public ShortBuffer shortOutputBuffer;
    public PitchStretcher stretch;
    public float speed;
    public float pitch;
    /**
     * Requested output sample rate; -1 keeps the input rate.
     */
    public int outputChannelCount;
    /**
     * Bytes consumed and produced since the last flush or reset.
     */
    public long inputBytes;
    public long outputBytes;

    @Override
    public final ByteBuffer getOutput() {
        if (this.stretch != null) {
            int i = this.stretch.channelCount;
            // Pending bytes are frames times channels times 2 bytes per sample. Example: 100
            // stereo frames give 400 bytes.
            int i2 = (this.stretch.outputFrames * i) * 2;
            if (i2 > 0) {
                // The buffer is reallocated at exactly the pending size when it is too small, and
                // reused otherwise. Either way it holds at least i2 bytes, so remaining works out
                // to all pending frames.
                if (this.inputBuffer.capacity() < i2) {
                    this.inputBuffer = ByteBuffer.allocateDirect(i2).order(ByteOrder.nativeOrder());
                    this.shortOutputBuffer = this.inputBuffer.asShortBuffer();
                } else {
                    this.inputBuffer.clear();
                    this.shortOutputBuffer.clear();
                }
                int remaining = Math.min(this.shortOutputBuffer.remaining() / i, this.stretch.outputFrames);
                this.shortOutputBuffer.put(this.stretch.outputBuffer, 0, remaining * i);
                PitchStretcher sonic = this.stretch;
                sonic.outputFrames = sonic.outputFrames - remaining;
                PitchStretcher sonic2 = this.stretch;
                // Moves any leftover samples to the front; when every frame was taken, the copy
                // length is zero.
                System.arraycopy(sonic2.outputBuffer, remaining * i, sonic2.outputBuffer, 0, i * sonic2.outputFrames);
                this.outputBytes += i2;
                // The limit marks the valid bytes, and the position stays 0 because the writes
                // went through the short view.
                this.inputBuffer.limit(i2);
                this.outputBuffer = this.inputBuffer;
            }
        }
        ByteBuffer outputBuffer = this.outputBuffer;
        this.outputBuffer = SampleProcessor.EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        if (inputBuffer.hasRemaining()) {
            PitchStretcher sonic = this.stretch;
            // Throws NullPointerException when no stretcher exists, that is, when flush has not
            // run while the processor was active.
            Objects.requireNonNull(sonic);
            ShortBuffer asShortBuffer = inputBuffer.asShortBuffer();
            int remaining = inputBuffer.remaining();
            this.inputBytes += (long) remaining;
            int remaining2 = asShortBuffer.remaining();
            int i = sonic.channelCount;
            // Only whole frames are copied. Example: 7 shorts of stereo input give 3 frames, so 6
            // shorts are copied.
            int i2 = remaining2 / i;
            int i3 = i2 * i;
            sonic.inputBuffer = sonic.growBuffer(sonic.inputBuffer, sonic.inputFrames, i2);
            asShortBuffer.get(sonic.inputBuffer, sonic.inputFrames * i, (i3 * 2) / 2);
            sonic.inputFrames += i2;
            sonic.processInput();
            // The short view reads independently, so the source position is advanced here by hand
            // past every byte.
            inputBuffer.position(inputBuffer.position() + remaining);
        }
    }

    @Override
    public final void queueEndOfStream() {
        if (this.stretch != null) {
            PitchStretcher sonic = this.stretch;
            int i = sonic.inputFrames;
            float f = sonic.speed / sonic.pitch;
            float f2 = sonic.rate * sonic.pitch;
            // Expected final output length: frames already out, plus the remaining input scaled
            // down by speed over pitch and by rate times pitch, rounded. Example: 0 frames out,
            // 1000 input frames, speed 2, pitch 1, rate 1 and nothing left to copy give 500.
            int min = sonic.outputFrames + ((int) ((((((float) sonic.inputFrames) / f) + ((float) sonic.remainingInputToCopy)) / f2) + 0.5f));
            int i2 = sonic.pitchFrames * 2;
            sonic.inputBuffer = sonic.growBuffer(sonic.inputBuffer, sonic.inputFrames, i2 + i);
            // Pad the input with silence so the remaining samples get processed
            for (int i3 = 0; i3 < sonic.channelCount * i2; i3++) {
                sonic.inputBuffer[(sonic.channelCount * i) + i3] = 0;
            }
            sonic.inputFrames += i2;
            sonic.processInput();
            // Output made from the padding beyond the expected length is cut off.
            if (sonic.outputFrames > min) {
                sonic.outputFrames = min;
            }
            // Input and copy state is cleared so that later input starts fresh.
            sonic.inputFrames = 0;
            sonic.prevPeriod = 0;
            sonic.remainingInputToCopy = 0;
        }
        inputEnded = true;
    }

    @Override
    public final boolean isEnded() {
        // True only after queueEndOfStream, and only once getOutput has drained every stretcher
        // frame or when there is no stretcher.
        return inputEnded && (stretch == null || (((stretch.outputFrames * stretch.channelCount) * 2) == 0));
    }

    @Override
    public final PcmFormat configure(PcmFormat inputFormat) throws UnsupportedFormatException {
        // Only encoding 2 is accepted, because samples are read and written as shorts.
        if (inputFormat.encoding != 2) {
            throw new UnsupportedFormatException(inputFormat);
        }
        int i = outputChannelCount;
        if (i == -1) {
            i = inputFormat.sampleRate;
        }
        this.inputFormat = inputFormat;
        this.outputFormat = new PcmFormat(i, inputFormat.channelCount, 2);
        // The new formats take effect at the next flush, which then builds a new stretcher.
        this.configurePending = true;
        return this.outputFormat;
    }

    @Override
    public final void flush() {
        if (isActive()) {
            this.flushedInputFormat = this.inputFormat;
            this.flushedOutputFormat = this.outputFormat;
            // After a configure, a new stretcher is built from the formats captured here.
            // Otherwise the existing stretcher has its frame counts, positions and difference
            // values set to zero.
            if (this.configurePending) {
                this.stretch = new PitchStretcher(this.flushedInputFormat.sampleRate, this.flushedInputFormat.channelCount, this.speed, this.pitch, this.flushedOutputFormat.sampleRate);
            } else if (this.stretch != null) {
                PitchStretcher sonic = this.stretch;
                sonic.inputFrames = 0;
                sonic.outputFrames = 0;
                sonic.remainingInputToCopy = 0;
                sonic.oldRatePosition = 0;
                sonic.newRatePosition = 0;
                sonic.prevPeriod = 0;
                sonic.lastPeriod = 0;
                sonic.prevMinDiff = 0;
                sonic.minDiff = 0;
                sonic.maxDiff = 0;
            }
        }
        // Pending output, byte counts and the end flag are cleared whether or not the processor is
        // active.
        this.outputBuffer = SampleProcessor.EMPTY_BUFFER;
        this.inputBytes = 0;
        this.outputBytes = 0;
        this.inputEnded = false;
    }

    @Override
    public final boolean isActive() {
        if (this.outputFormat.sampleRate != -1) {
            // Example: speed 1.00005 with pitch 1 and equal rates is inactive, because the
            // difference is below 0.0001.
            return Math.abs(this.speed - 1.0f) >= 0.0001f || Math.abs(this.pitch - 1.0f) >= 0.0001f || this.outputFormat.sampleRate != this.inputFormat.sampleRate;
        }
        return false;
    }

    @Override
    public final void reset() {
        this.speed = 1.0f;
        this.pitch = 1.0f;
        this.inputFormat = PcmFormat.NOT_SET;
        this.outputFormat = PcmFormat.NOT_SET;
        this.flushedInputFormat = PcmFormat.NOT_SET;
        this.flushedOutputFormat = PcmFormat.NOT_SET;
        this.inputBuffer = SampleProcessor.EMPTY_BUFFER;
        // The short view has to track the staging buffer so that the reuse branch in getOutput
        // writes into it.
        this.shortOutputBuffer = this.inputBuffer.asShortBuffer();
        this.outputBuffer = SampleProcessor.EMPTY_BUFFER;
        // -1 makes configure keep the input sample rate.
        this.outputChannelCount = -1;
        this.configurePending = false;
        this.stretch = null;
        this.inputBytes = 0;
        this.outputBytes = 0;
        this.inputEnded = false;
    }
}

/*
 * Trims a set number of frames from the start and end of audio in encoding 2, rejecting other
 * encodings. onFlush sizes the skip count and trailing buffer from the frame counts after a
 * configure. queueInput drops leading bytes, then outputs everything except the newest
 * trailing-size bytes, which it holds in paddingBuffer. At end of stream, held bytes are dropped
 * and counted if a configure has not been followed by a flush; otherwise getOutput emits them.
 * skippedFrames totals the dropped frames.
 */
package renvolix;

import java.nio.ByteBuffer;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

public final class SilenceSkippingProcessor extends BaseAudioProcessor {
    public int leadingFrames;
    public int trailingFrames;
    public boolean active;
    public int remainingSkipBytes;
    public byte[] paddingBuffer;
    public int bufferedBytes;
    public long skippedFrames;

    @Override
    public AudioFormat onConfigure(AudioFormat inputFormat) throws UnhandledAudioFormatException {
        if (inputFormat.encoding != 2) {
            throw new UnhandledAudioFormatException(inputFormat);
        } else {
            this.active = true;
            // Returning NOT_SET when both counts are zero leaves the processor inactive, so audio
            // bypasses it.
            return (this.leadingFrames != 0 || this.trailingFrames != 0) ? inputFormat : AudioFormat.NOT_SET;
        }
    }

    @Override
    public boolean isEnded() {
        // End is reported only once the held bytes have been emitted or dropped.
        return super.isEnded() && this.bufferedBytes == 0;
    }

    @Override
    public ByteBuffer getOutput() {
        if (super.isEnded() && this.bufferedBytes > 0) {
            ByteBuffer outputBuffer = this.replaceOutputBuffer(this.bufferedBytes);
            outputBuffer.put(this.paddingBuffer, 0, this.bufferedBytes).flip();
            this.bufferedBytes = 0;
        }

        return super.getOutput();
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;
        if (remaining != 0) {
            // Drops the leading bytes first, then keeps the last bytes buffered as trailing padding.
            int skipBytes = Math.min(remaining, this.remainingSkipBytes);
            // Counts whole frames only: with 4 bytes per frame, 10 skipped bytes add 2.
            skippedFrames += skipBytes / this.inputAudioFormat.bytesPerFrame;
            this.remainingSkipBytes -= skipBytes;
            inputBuffer.position(position + skipBytes);
            // Output waits until all leading bytes are gone, so a buffer consumed entirely by
            // skipping produces nothing.
            if (this.remainingSkipBytes <= 0) {
                int remainingInputBytes = remaining - skipBytes;
                // Example: paddingBuffer length 8 with 8 bytes held, then 12 new bytes. outputSize
                // is 12, so the 8 held bytes go out first, then 4 input bytes. The last 8 input
                // bytes become the newly held bytes.
                int outputSize = this.bufferedBytes + remainingInputBytes - this.paddingBuffer.length;
                ByteBuffer outputBuffer = this.replaceOutputBuffer(outputSize);
                int paddingOutputSize = com.google.android.exoplayer2.util.Util.constrainValue(outputSize, 0, this.bufferedBytes);
                outputBuffer.put(this.paddingBuffer, 0, paddingOutputSize);
                int inputOutputSize = com.google.android.exoplayer2.util.Util.constrainValue(outputSize - paddingOutputSize, 0, remainingInputBytes);
                // Narrowing the limit lets put copy just inputOutputSize bytes; restoring it
                // afterwards leaves the rest to be held back.
                inputBuffer.limit(inputBuffer.position() + inputOutputSize);
                outputBuffer.put(inputBuffer);
                inputBuffer.limit(limit);
                remainingInputBytes -= inputOutputSize;
                bufferedBytes -= paddingOutputSize;
                byte[] padding = this.paddingBuffer;
                // Moves the held bytes that were not emitted to the front before the new tail is
                // appended.
                System.arraycopy(padding, paddingOutputSize, padding, 0, bufferedBytes);
                inputBuffer.get(this.paddingBuffer, bufferedBytes, remainingInputBytes);
                bufferedBytes += remainingInputBytes;
                outputBuffer.flip();
            }
        }
    }

    @Override
    public void onFlush() {
        if (this.active) {
            this.active = false;
            // Sizes are set only on the first flush after a configure, and queueInput relies on
            // them. Later flushes clear only the held count.
            this.paddingBuffer = new byte[this.trailingFrames * this.inputAudioFormat.bytesPerFrame];
            this.remainingSkipBytes = this.leadingFrames * this.inputAudioFormat.bytesPerFrame;
        }

        this.bufferedBytes = 0;
    }

    @Override
    public void onQueueEndOfStream() {
        if (this.active) {
            if (this.bufferedBytes > 0) {
                // Held trailing bytes are dropped here and counted as skipped, so getOutput has
                // nothing left to emit.
                this.skippedFrames += this.bufferedBytes / this.inputAudioFormat.bytesPerFrame;
            }
            this.bufferedBytes = 0;
        }
    }

    @Override
    public void onReset() {
        // Only the buffer is cleared; the frame counts and skippedFrames are kept.
        this.paddingBuffer = com.google.android.exoplayer2.util.Util.EMPTY_BYTE_ARRAY;
    }

}

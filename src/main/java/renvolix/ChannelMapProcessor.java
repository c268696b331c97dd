/*
 * Remaps the channels of 16-bit PCM audio using a map whose entry i names the input channel copied
 * to output channel i, so channels can be reordered, dropped or duplicated. configure checks
 * pendingMap against the incoming format and reports an output format only when the map changes
 * something. onFlush then promotes pendingMap to activeMap, which queueInput uses to write one
 * sample per mapped channel for each input frame. onReset clears both maps.
 */
package renvolix;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMapProcessor extends AudioProcessorBase {
    /**
     * Map read by queueInput; only onFlush sets it, so a map passed to configure takes effect
     * after the next flush, and queueInput needs it to be non-null.
     */
    public int[] activeMap;
    public int[] pendingMap;

    @Override
    public final AudioFormatInfo configure(AudioFormatInfo format) throws UnsupportedFormatException {
        int[] outputChannels = this.pendingMap;
        if (outputChannels == null) {
            return AudioFormatInfo.NOT_SET;
        }
        int encoding = format.encoding;
        int channelCount = format.channelCount;
        // Only 16-bit PCM is supported
        if (encoding != 2) {
            throw new UnsupportedFormatException(format);
        }
        // Remapping is active when the channel count changes or any entry differs from its own
        // index: map {0,1} on stereo input returns NOT_SET, while {1,0} swaps the channels and
        // stays active.
        boolean active = channelCount != outputChannels.length;
        for (int i = 0; i < outputChannels.length; i++) {
            int channel = outputChannels[i];
            if (channel >= channelCount) {
                throw new UnsupportedFormatException(format);
            }
            active |= channel != i;
        }
        return active ? new AudioFormatInfo(format.sampleRate, outputChannels.length, 2) : AudioFormatInfo.NOT_SET;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int[] outputChannels = this.activeMap;
        outputChannels.getClass();
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // Output size is the frame count times the output frame size: 400 bytes of stereo input (4
        // bytes per frame) with map {0,0,1} give 100 frames of 6 bytes, 600 bytes.
        ByteBuffer outputBuffer = replaceOutputBuffer((limit - position) / this.inputFormat.bytesPerFrame * this.outputFormat.bytesPerFrame);
        for (; position < limit; position += this.inputFormat.bytesPerFrame) {
            for (int channel : outputChannels) {
                // Absolute reads at position + channel * 2 leave the input position alone until it
                // is set to the limit below.
                outputBuffer.putShort(inputBuffer.getShort(channel * 2 + position));
            }
        }
        ((Buffer) inputBuffer).position(limit);
        ((Buffer) outputBuffer).flip();
    }

    @Override
    public final void onFlush() {
        this.activeMap = this.pendingMap;
    }

    @Override
    public final void onReset() {
        this.activeMap = null;
        this.pendingMap = null;
    }
}

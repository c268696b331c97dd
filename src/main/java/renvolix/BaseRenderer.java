/*
 * Reads samples and formats from a SampleStream for a renderer, shifting every sample time and
 * format subsample offset by the current stream offset. replaceStream installs the stream, formats
 * and offset, then calls the onStreamChanged hook. readSource pulls data through that stream and
 * tracks the furthest time read. Long.MIN_VALUE in readingPositionUs marks the end of the source
 * and is also its starting value. createRendererException builds a RendererException that includes
 * a format support level, and disable requires referenceCount to be zero before it clears
 * inputBuffer and calls onDisabled.
 */
package renvolix;

import com.google.android.exoplayer2.util.MediaClock;

/**
 * Base implementation of {@link Renderer}.
 */
public abstract class BaseRenderer implements Renderer, Describable {

    public final int index;
    public final ByteQueue inputBuffer;

    public RendererEventListener eventListener;
    public int state;

    public SampleStream stream;
    public Format2[] formats;

    public long streamOffsetUs;
    /**
     * Either the largest output time read so far or Long.MIN_VALUE once the end flag is seen; it
     * starts at MIN_VALUE, so isStreamEnded is true until replaceStream sets a start position.
     */
    public long readingPositionUs;
    public boolean streamIsFinal;

    /**
     * If supportsFormat leads back into createRendererException, this flag makes the nested call
     * skip the format query instead of recursing.
     */
    public boolean inErrorCreation;
    public int referenceCount;

    public BaseRenderer(int index) {
        this.index = index;
        inputBuffer = new ByteQueue(8, false);
        readingPositionUs = Long.MIN_VALUE;
    }

    @Override
    public int getAdaptationSupport() {
        return 0;
    }

    @Override
    public MediaClock getClock() {
        return null;
    }

    @Override
    public void handleMessage(int messageType, Object message) {
        // Do nothing.
    }

    @Override
    public boolean hasReadStreamToEnd() {
        return isStreamEnded();
    }

    /**
     * Whether the reading position holds the end-of-source marker ({@code Long.MIN_VALUE}).
     */
    public final boolean isStreamEnded() {
        return readingPositionUs == Long.MIN_VALUE;
    }

    public final RendererException createRendererException(
        Exception cause, Format2 format, boolean isRecoverable, int errorCode) {
        // 4 is kept when the format is null or the call is nested; otherwise only the low three
        // bits of supportsFormat's result are used.
        int formatSupport = 4;
        if (format != null && !inErrorCreation) {
            inErrorCreation = true;
            try {
                formatSupport = supportsFormat(format) & 7;
            } catch (RendererException e) {
                // Ignore, we are already failing.
            } finally {
                inErrorCreation = false;
            }
        }
        return new RendererException(
            1,
            cause,
            errorCode,
            getName(),
            state,
            format,
            format == null ? 4 : formatSupport,
            isRecoverable);
    }

    public void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
        // Do nothing.
    }

    public void onDisabled() {
        // Do nothing.
    }

    public void onStarted() {
        // Do nothing.
    }

    public void onStopped() {
        // Do nothing.
    }

    public final int readSource(
        ByteQueue formatHolder, InputBuffer buffer, int readFlags) {
        SampleStream stream = this.stream;
        int result = stream.readData(formatHolder, buffer, readFlags);
        if (result == -4) {
            // Buffer flag 4 ends the source: the reading position becomes MIN_VALUE and the result
            // stays -4 only if streamIsFinal is set, otherwise -3 is returned.
            if (buffer.hasFlag(4)) {
                readingPositionUs = Long.MIN_VALUE;
                if (streamIsFinal) {
                    return -4;
                }
                return -3;
            }
            // buffer.size carries the sample time, e.g. 1000 with offset 5000 becomes 6000, and
            // the reading position becomes the larger of its old value and 6000.
            long outputTimeUs = buffer.size + streamOffsetUs;
            buffer.size = outputTimeUs;
            readingPositionUs = Math.max(readingPositionUs, outputTimeUs);
        } else if (result == -5) {
            Format2 format = (Format2) formatHolder.format;
            // A subsample offset of Long.MAX_VALUE is passed through unchanged; any other value is
            // rebuilt with the offset added, e.g. 200 + 5000 = 5200.
            if (format.subsampleOffsetUs != Long.MAX_VALUE) {
                FormatBuilder builder = format.buildUpon();
                builder.subsampleOffsetUs = format.subsampleOffsetUs + streamOffsetUs;
                formatHolder.format = new Format2(builder);
            }
        }
        return result;
    }

    public final void replaceStream(
        Format2[] formats, SampleStream stream, long startPositionUs, long offsetUs) {
        // Once streamIsFinal is set, no further stream may be installed.
        Preconditions2.checkState(!streamIsFinal);
        this.stream = stream;
        // An ongoing reading position is kept; only an ended one restarts at startPositionUs.
        if (readingPositionUs == Long.MIN_VALUE) {
            readingPositionUs = startPositionUs;
        }
        this.formats = formats;
        streamOffsetUs = offsetUs;
        // The hook runs after the fields are updated, so a subclass sees the new stream and
        // offset.
        onStreamChanged(formats, startPositionUs, offsetUs);
    }

    public final void disable() {
        Preconditions2.checkState(referenceCount == 0);
        inputBuffer.clearReferences();
        onDisabled();
    }

    public abstract void onReset();

    /**
     * @param positionUs The new playback position in microseconds.
     * @param joining    Whether the renderer is being enabled to join an ongoing playback.
     */
    public abstract void resetPosition(long positionUs, boolean joining);

    public abstract void onStreamChanged(Format2[] formats, long startPositionUs, long offsetUs);
}

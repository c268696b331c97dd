/*
 * Wraps a SampleStream so reads follow the clipping period. Nothing is read while the period has a
 * pending position, format results lose their encoder padding when an end is set, and once the end
 * is reached each read returns an empty buffer flagged 4.
 */
package renvolix;

public final class GatedSampleStream implements SampleStream {

    public final ClippingMediaPeriod gate;
    public final SampleStream delegate;
    /**
     * While set, each read answers -4 with buffer flags 4 and never reaches the delegate.
     */
    public boolean readBlocked;

    public GatedSampleStream(ClippingMediaPeriod gate, SampleStream delegate) {
        this.gate = gate;
        this.delegate = delegate;
    }

    @Override
    public boolean isReady() {
        return !gate.hasPendingPosition() && delegate.isReady();
    }

    @Override
    public void maybeThrowError() {
        delegate.maybeThrowError();
    }

    @Override
    public int readData(ResourceHelper formatHolder, InputBuffer buffer, int readFlags) {
        if (gate.hasPendingPosition()) {
            return -3;
        }
        if (readBlocked) {
            buffer.flags = 4;
            return -4;
        }

        int result = delegate.readData(formatHolder, buffer, readFlags);
        if (result == -5) {
            MediaFormat3 mediaFormat = (MediaFormat3) formatHolder.target;

            int encoderPadding = mediaFormat.encoderPadding;
            int encoderDelay = mediaFormat.encoderDelay;
            // A format with delay 100 and padding 50 is rebuilt with delay 100 and padding 0 when
            // endUs is set, and with padding 50 otherwise; when both are zero the original format
            // is kept.
            if (encoderDelay != 0 || encoderPadding != 0) {
                if (gate.endUs != Long.MIN_VALUE) {
                    encoderPadding = 0;
                }
                MediaFormatBuilder builder = mediaFormat.buildUpon();
                builder.encoderDelay = encoderDelay;
                builder.encoderPadding = encoderPadding;
                formatHolder.target = new MediaFormat3(builder);
                return -5;
            }
            return -5;
        }

        // Stop reading once the clipped end position has been reached.
        long endUs = gate.endUs;
        // Long.MIN_VALUE in endUs means there is no end. Otherwise the read is cut when the
        // buffer's size reaches endUs, or when nothing was read, no buffered position is reported
        // and needsFlip is false.
        if (endUs != Long.MIN_VALUE
                && ((result == -4 && buffer.size >= endUs)
                        || (result == -3
                                && gate.getBufferedPositionUs() == Long.MIN_VALUE
                                && !buffer.needsFlip))) {
            buffer.clear3();
            buffer.flags = 4;
            readBlocked = true;
            return -4;
        }
        return result;
    }

    @Override
    public int skipData(long positionUs) {
        return gate.hasPendingPosition() ? -3 : delegate.skipData(positionUs);
    }
}

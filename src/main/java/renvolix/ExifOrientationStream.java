/*
 * Wraps an image stream and splices a fixed block of bytes, ending in a chosen orientation byte,
 * in right after the first two bytes of the source. position counts the bytes handed out: 0 and 1
 * come from the source, 2 to 30 from EXIF_HEADER, 31 is the orientation, and from 32 on the source
 * passes through. The source is not advanced while inserted bytes are served. Mark and reset are
 * refused.
 */
package renvolix;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {
    public static final byte[] EXIF_HEADER;
    public static final int APP1_LENGTH;
    private static final int SEGMENT_HEADER_LENGTH = 2;
    public final byte orientation;
    public int position;

    public ExifOrientationStream(final InputStream in, final int orientation) {
        super(in);
        // Allowed values run from -1 to 8; for any other value the constructor never completes,
        // because throw null follows the Logger2 call.
        if (orientation < -1 || orientation > 8) {
            Logger2.throwWithMessage(StringFormatUtils.concatInt(orientation, "Cannot add invalid orientation: "));
            throw null;
        }
        this.orientation = (byte) orientation;
    }

    @Override
    public void mark(final int readlimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int length) throws IOException {
        final int count;
        if (position > APP1_LENGTH) {
            count = super.read(buffer, offset, length);
        } else if (position == APP1_LENGTH) {
            buffer[offset] = orientation;
            count = 1;
        } else if (position < SEGMENT_HEADER_LENGTH) {
            // Reads only enough to reach position 2, whatever length asks for, so the first read
            // returns at most two bytes.
            count = super.read(buffer, offset, SEGMENT_HEADER_LENGTH - position);
        } else {
            // Example: at position 2 with length 100, min(29, 100) = 29 header bytes are copied
            // and position becomes 31.
            count = Math.min(APP1_LENGTH - position, length);
            System.arraycopy(EXIF_HEADER, position - 2, buffer, offset, count);
        }

        // A -1 end-of-stream result leaves position where it was.
        if (count > 0) {
            position += count;
        }
        return count;
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long skip(final long byteCount) throws IOException {
        final long skipped = super.skip(byteCount);
        if (skipped > 0) {
            position += (int) skipped;
        }

        return skipped;
    }

    @Override
    public int read() throws IOException {
        int val;
        if (position < 2 || position > APP1_LENGTH) {
            val = super.read();
        } else if (position == APP1_LENGTH) {
            val = orientation;
        } else {
            // Masking with 0xFF returns header bytes as 0 to 255, the range read() must use.
            val = EXIF_HEADER[position - 2] & 0xFF;
        }

        if (val != -1) {
            ++position;
        }
        return val;
    }

    static {
        EXIF_HEADER = new byte[]{-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0,
                2, 0, 0, 0, 1, 0};

        APP1_LENGTH = 31;
    }
}

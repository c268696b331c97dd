package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads Ogg pages.
 */
public final class OggPageReader {

    /**
     * Buffer used to read the page header.
     */
    public final ParsableByteArray scratchBuffer = new ParsableByteArray(255);

    public final int[] segmentSizes = new int[255];

    /**
     * A count of the number of segments in the page.
     */
    public int segmentCount;

    /**
     * The type of the page header.
     */
    public int headerType;

    /**
     * The granule position of the page.
     */
    public long granulePosition;

    /**
     * The total size of the page header, in bytes.
     */
    public int payloadSize;

    /**
     * The total size of the body, in bytes.
     */
    public int payloadLength;

    /**
     * Resets the header properties and reads the next page header.
     *
     * @return true if a page header was read.
     */
    public boolean readPage(ExtractorInput input, boolean quiet)
            throws IOException {
        // Fields are cleared first. A false return after the fixed header can still leave
        // headerType, granulePosition, segmentCount and payloadSize set.
        headerType = 0;
        granulePosition = 0;
        segmentCount = 0;
        payloadSize = 0;
        payloadLength = 0;

        // The fixed header is 27 bytes: 4 capture, 1 revision, 1 type, 8 granule, three 4-byte
        // fields, 1 segment count.
        scratchBuffer.reset(27);
        boolean readSuccess = true;
        try {
            // With quiet set, a short read or EOF gives false. Otherwise the EOFException
            // propagates.
            readSuccess = input.readFullyAllowEnd(scratchBuffer.getData(), 0, 27, quiet);
        } catch (EOFException ex) {
            if (quiet) {
                readSuccess = false;
            } else {
                throw ex;
            }
        }
        // 1332176723 is "OggS"
        if (!readSuccess || scratchBuffer.readUnsignedInt() != 1332176723L) {
            return false;
        }

        int revision = scratchBuffer.readUnsignedByte();
        if (revision != 0) {
            if (quiet) {
                return false;
            } else {
                throw CodedIoException.ofMessage("unsupported bit stream revision");
            }
        }
        headerType = scratchBuffer.readUnsignedByte();
        // The 64-bit granule position is assembled little-endian, byte 0 lowest.
        granulePosition = scratchBuffer.readLittleEndianLong();
        // Three 4-byte header fields are read and discarded to keep the position aligned.
        scratchBuffer.readLittleEndianUnsignedInt();
        scratchBuffer.readLittleEndianUnsignedInt();
        scratchBuffer.readLittleEndianUnsignedInt();

        segmentCount = scratchBuffer.readUnsignedByte();
        // One lacing byte per segment follows the fixed header. For example, 3 segments make 30
        // bytes.
        payloadSize = 27 + segmentCount;
        scratchBuffer.reset(segmentCount);
        try {
            readSuccess = input.readFullyAllowEnd(scratchBuffer.getData(), 0, segmentCount, quiet);
        } catch (EOFException ex) {
            if (quiet) {
                readSuccess = false;
            } else {
                throw ex;
            }
        }
        if (!readSuccess) {
            return false;
        }

        // Body length is the sum of segment sizes, each 0..255. For example, 255, 255 and 10 give
        // 520.
        for (int i = 0; i < segmentCount; i++) {
            int segmentSize = scratchBuffer.readUnsignedByte();
            segmentSizes[i] = segmentSize;
            payloadLength += segmentSize;
        }

        return true;
    }

    /**
     * Advances the input to the start of the next Ogg page.
     *
     * @param input        The {@link ExtractorInput} to read from.
     * @param skipPosition The limit, in bytes, to advance, or -1 to ignore.
     * @return true if a page was found, false otherwise.
     */
    public boolean findNextPage(ExtractorInput input, long skipPosition)
            throws IOException {
        // Requires no outstanding peek, since the search starts at the read position.
        com.google.android.exoplayer2.util.Assertions.checkArgument(input.getPosition() == input.getPeekPosition());
        scratchBuffer.reset(4);
        // The four capture bytes must fit before skipPosition. Fewer than four bytes before the
        // limit ends the search.
        while (skipPosition == -1L || input.getPosition() + 4 < skipPosition) {
            boolean peeked = false;
            try {
                peeked = input.readFullyAllowEnd(scratchBuffer.getData(), 0, 4, true);
            } catch (EOFException ex) {
            }
            if (!peeked) {
                break;
            }
            // Compares the four bytes just fetched with the capture pattern. On a mismatch the
            // input advances one byte and tries again.
            scratchBuffer.setPosition(0);
            if (scratchBuffer.readUnsignedInt() == 1332176723L) {
                input.resetPeekPosition();
                return true;
            } else {
                input.skipFully(1);
            }
        }
        // When no page is found, the input is skipped to skipPosition or to the end.
        while ((skipPosition == -1L || input.getPosition() < skipPosition)
                && input.skip() != -1) {
            // Do nothing.
        }
        return false;
    }

}

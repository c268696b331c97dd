/*
 * Assembles Ogg packets from pages using the lacing table that OggPageReader reads. readPage pulls
 * segments into payload until one shorter than 255 ends a packet, crossing page boundaries as
 * needed. segmentIndex holds where the next packet starts in the current page, or -1 when a new
 * page must be read.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads and constructs logical Ogg bitstream pages.
 */
public final class OggPacketReader {
    public final OggPageReader pageHeader;
    public final ParsableByteArray payload;
    public int bytesRead;
    public int segmentIndex;
    public boolean pendingContinuation;

    public OggPacketReader() {
        this.pageHeader = new OggPageReader();
        // 65025 is 255 segments of 255 bytes, one full page payload; packets spanning pages grow
        // it through ensureCapacity.
        this.payload = new ParsableByteArray(new byte[65025], 0);
        this.segmentIndex = -1;
    }

    /**
     * Sums lacing values from segment start until one is below 255 or the table ends, leaving the
     * count of segments used in bytesRead; for example sizes 255, 255, 10 from 0 give 520 and
     * bytesRead 3.
     */
    public int readLacingSize(int start) {
        this.bytesRead = 0;
        int size = 0;
        while (true) {
            int index = start + this.bytesRead;
            OggPageReader header = this.pageHeader;
            if (index >= header.segmentCount) {
                break;
            }

            int[] sizes = header.segmentSizes;
            this.bytesRead++;
            int lace = sizes[index];
            size += lace;
            // a lacing value of 255 means the packet continues in the next segment
            if (lace != 255) {
                break;
            }
        }
        return size;
    }

    public boolean readPage(ExtractorInput input) throws IOException {
        com.google.android.exoplayer2.util.Assertions.checkArgument(input != null);
        // Only a packet completed by the previous call is discarded here; bytes of an unfinished
        // packet stay in the buffer.
        if (this.pendingContinuation) {
            this.pendingContinuation = false;
            this.payload.reset(0);
        }
        while (!this.pendingContinuation) {
            int index = this.segmentIndex;
            OggPageReader header = this.pageHeader;
            if (index < 0) {
                if (!header.findNextPage(input, -1L)) {
                    return false;
                }

                if (header.readPage(input, true)) {
                    int skipSize = header.payloadSize;
                    int firstSegment = 0;
                    // Header flag bit 1 marks a page continuing an earlier packet; with nothing
                    // buffered that tail is unusable, so its segments are added to the skip.
                    if ((header.headerType & 1) == 1 && this.payload.limit() == 0) {
                        skipSize += readLacingSize(0);
                        firstSegment = this.bytesRead;
                    }
                    try {
                        input.skipFully(skipSize);
                        this.segmentIndex = firstSegment;
                    } catch (EOFException e) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            int packetSize = readLacingSize(this.segmentIndex);
            int nextIndex = this.segmentIndex + this.bytesRead;
            if (packetSize > 0) {
                ParsableByteArray buffer = this.payload;
                buffer.ensureCapacity(buffer.limit() + packetSize);

                byte[] data = buffer.getData();
                int offset = buffer.limit();

                try {
                    input.readFully(data, offset, packetSize);
                    buffer.setLimit(buffer.limit() + packetSize);
                    // The packet ends only if its last segment is shorter than 255; otherwise the
                    // loop continues into later segments or pages.
                    this.pendingContinuation = header.segmentSizes[nextIndex - 1] != 255;
                } catch (EOFException e) {
                    return false;
                }
            }
            if (nextIndex == header.segmentCount) {
                nextIndex = -1;
            }
            this.segmentIndex = nextIndex;
        }
        return true;
    }


}

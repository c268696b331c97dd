/*
 * Holds a box header made of a 32-bit type and a size, and reads one through an 8-byte scratch
 * buffer. The two-argument constructor rejects negative sizes, while the three-argument one stores
 * the values unchecked.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class BoxHeader {

    public final int type;
    public final long size;

    public BoxHeader(int type, long size) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(size >= 0);
        this.type = type;
        this.size = size;
    }

    public static BoxHeader read(ExtractorInput input, ParsableByteArray scratch) throws IOException {
        // The scratch array needs at least 8 bytes: bytes 0–3 become the type, and bytes 4–7, read
        // as unsigned, become a size from 0 to 4294967295.
        input.peekFully(scratch.getData(), 0, 8);
        scratch.setPosition(0);
        int type = scratch.readInt();
        long size = scratch.readUnsignedInt();
        return new BoxHeader(type, false, size);
    }

    public boolean isKnownType() {
        int type = this.type;
        return type == 0 || type == 1;
    }

    // Builds the header without checking the size.
    public BoxHeader(int type, boolean ignored, long size) {
        this.type = type;
        this.size = size;
    }
}

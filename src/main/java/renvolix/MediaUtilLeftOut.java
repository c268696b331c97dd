// MediaUtil's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's MediaUtil.java, with the lines that enclose them; the fields and constructors that
// they read are MediaUtil's, which keeps its other roles. Left out of the build.
package renvolix;

import java.io.IOException;
import java.io.InputStream;

    public static final String[] HEX_DIGITS =
            {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
    /**
     * Returns 7 for a null stream, otherwise the code from parseWebpType. reset runs in finally,
     * so it also runs when parsing throws.
     */
    public static int getWebpType(InputStream stream, MultiCallbackHolder callbacks) throws IOException {

        if (stream == null) {
            return 7;
        }

        if (!stream.markSupported()) {
            // mark and reset are required, so streams without them are wrapped.
            stream = new RecyclingInputStream(stream, callbacks);
        }

        // The mark limit of 21 must cover every byte parseWebpType reads, or reset() can fail.
        stream.mark(21);

        try {
            return parseWebpType(new StreamImageReader(stream));
        } finally {
            //reset.
            stream.reset();
        }
    }

    /**
     * Reads a RIFF and WEBP header and the first chunk tag. Any mismatch or unknown tag gives 7.
     */
    public static int parseWebpType(ImageReader reader) throws IOException {

        // "RIFF"
        int magic_number = reader.getUInt16() << 16 & -65536 | reader.getUInt16() & '\uffff';

        if (magic_number == 0x52494646) {
            // Length (ignore).
            reader.skip();
        } else {
            return 7;
        }

        // "WEBP"
        magic_number = reader.getUInt16() << 16 & -65536 | reader.getUInt16() & '\uffff';
        if (magic_number != 0x57454250) {
            return 7;
        }

        magic_number = reader.getUInt16() << 16 & -65536 | reader.getUInt16() & '\uffff';
        if (magic_number == 0x56503820) {
            // "VP8 "
            return 1;
        } else if (magic_number == 0x5650384C) {
            // "VP8L"
            reader.skip();

            int flags = reader.getUInt8();
            if ((flags & (1 << 3)) != 0) {
                return 3;
            } else {
                return 2;
            }

        } else if (magic_number == 0x56503858) {
            // "VP8X"
            reader.skip();
            int flags = reader.getUInt8();
            // Bit 1 is tested before bit 4, so 6 wins when both are set.
            if ((flags & 2) != 0) {
                return 6;
            }
            if ((flags & (1 << 4)) != 0) {
                return 5;
            }
            return 4;
        }

        return 7;
    }

}

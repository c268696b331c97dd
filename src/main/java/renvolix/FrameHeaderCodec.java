/*
 * Holds timestamp-reading state for a byte stream: a scratch ParsableByteArray, three timestamps
 * that start unset, status flags, and a TimestampAdjuster built with base 0. The static helpers
 * decode a big-endian 32-bit int and the clock reference from a 9-byte pack header. writeTrailer
 * empties the buffer, sets flushed and rewinds the input's peek position.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class FrameHeaderCodec {
    public final TimestampAdjuster clock;
    /**
     * -9223372036854775807 is Long.MIN_VALUE + 1, the same unset value that readScrTimestamp
     * returns on failure.
     */
    public long startTimeUs = -9223372036854775807L;
    public long endTimeUs = -9223372036854775807L;
    public long lastTimeUs = -9223372036854775807L;
    public final ParsableByteArray buffer = new ParsableByteArray();
    public boolean flushed;
    public boolean started;
    public boolean ended;
    public final int mode;

    public FrameHeaderCodec(int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.clock = new TimestampAdjuster(0L);
                return;
            default:
                this.clock = new TimestampAdjuster(0L);
                return;
        }
    }

    /**
     * Bytes i to i+3 form the value, most significant first, so {0x00, 0x00, 0x01, 0xBA} gives
     * 0x1BA = 442. The & 0xFF stops sign extension, and an i + 3 past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int readInt32BigEndian(int i, byte[] bArr) {
        return (bArr[i + 3] & 0xFF) | ((bArr[i] & 0xFF) << 24) | ((bArr[i + 1] & 0xFF) << 16) | ((bArr[i + 2] & 0xFF) << 8);
    }

    // Reads the 33-bit clock reference from a 9-byte pack header at the current position
    // without advancing it; returns -9223372036854775807 when the header markers don't match.
    public static long readScrTimestamp(ParsableByteArray audioBuffer) {
        int i = audioBuffer.getPosition();
        long j = -9223372036854775807L;
        if (audioBuffer.bytesLeft() < 9) {
            return j;
        }
        byte[] bArr = new byte[9];
        audioBuffer.readBytes(bArr, 0, 9);
        // The position is restored right after the copy, so it is unchanged whether or not the
        // markers match.
        audioBuffer.setPosition(i);
        if ((bArr[0] & 196) != 68 || (bArr[2] & 4) != 4 || (bArr[4] & 4) != 4 || (bArr[5] & 1) != 1 || (bArr[8] & 3) != 3) {
            return j;
        }
        // Bits 32-30 come from byte 0 bits 5-3, and bits 29-28 from byte 0 bits 1-0. Bits 27-20
        // come from byte 1, and bits 19-13 from byte 2 on either side of its marker bit. Bits 12-5
        // come from byte 3, and bits 4-0 from the top five bits of byte 4.
        return (((bArr[1] & 255L) << 20) | ((bArr[0] & 3L) << 28) | (((bArr[0] & 56L) >> 3) << 30) | (((bArr[2] & 3L) << 13) | (((bArr[2] & 248L) >> 3) << 15)) | ((bArr[3] & 255L) << 5) | ((bArr[4] & 248L) >> 3));
    }

    /**
     * Resets the buffer to com.google.android.exoplayer2.util.Util.EMPTY_BYTE_ARRAY, marks it flushed, and rewinds the input's peek
     * position.
     */
    public final void writeTrailer(ExtractorInput extractorInput) {
        switch (this.mode) {
            case 0:
                byte[] bArr = com.google.android.exoplayer2.util.Util.EMPTY_BYTE_ARRAY;
                ParsableByteArray audioBuffer = this.buffer;
                audioBuffer.reset(bArr, bArr.length);
                this.flushed = true;
                extractorInput.resetPeekPosition();
                return;
            default:
                byte[] bArr2 = com.google.android.exoplayer2.util.Util.EMPTY_BYTE_ARRAY;
                ParsableByteArray audioBuffer2 = this.buffer;
                audioBuffer2.reset(bArr2, bArr2.length);
                this.flushed = true;
                extractorInput.resetPeekPosition();
                return;
        }
    }
}

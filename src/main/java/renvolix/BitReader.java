/*
 * Reads unsigned values of 0 to 63 bits from a byte stream, packing bits least-significant-first
 * when byteOrder is LITTLE_ENDIAN and most-significant-first otherwise. Bytes come from a
 * SourceInputStream built over the given InputStream and collect in bitBuffer, with bitCount
 * counting the valid bits; readBits tops the buffer up and hands off to extractBits, which removes
 * the bits it returns.
 */
package renvolix;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteOrder;

public final class BitReader implements Closeable {
    public final ByteOrder byteOrder;
    public long bitBuffer;
    public int bitCount;
    public final SourceInputStream input;
    public static final long[] MASKS = new long[64];

    static {
        // MASKS[i] has its i low bits set: MASKS[0] stays 0 and each step shifts left and adds
        // one, so MASKS[3] is 7.
        for (int i = 1; i <= 63; i++) {
            long[] masks = MASKS;
            masks[i] = (masks[i - 1] << 1) + 1;
        }
    }

    public BitReader(InputStream inputStream, ByteOrder byteOrder) {
        SourceStreamOptions options = new SourceStreamOptions();
        options.maxLength = -1L;
        options.listener = StreamListener.NONE;
        options.closeSource = true;
        options.source = new InputStreamSource(inputStream);
        try {
            // keeps the IOException handler reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            this.input = new SourceInputStream(options);
            this.byteOrder = byteOrder;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
        this.input.close();
    }

    public final long readBits(int count) {
        if (count < 0 || count > 63) {
            ThrowHelper.throwIOExceptionUnchecked("count must not be negative or greater than 63");
            return 0L;
        }
        long leftover;
        while (true) {
            int available = this.bitCount;
            // Filling stops at 57 bits because one more byte would not fit in the 64-bit buffer; a
            // larger count is finished by the split-byte path below.
            if (available >= count || available >= 57) {
                break;
            }
            long nextByte = this.input.read();
            // End of stream yields -1, which no real result can equal, since results are masked to
            // at most 63 bits.
            if (nextByte < 0) {
                return -1L;
            }
            if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
                this.bitBuffer |= nextByte << this.bitCount;
            } else {
                this.bitBuffer = nextByte | (this.bitBuffer << 8);
            }
            this.bitCount += 8;
        }
        int buffered = this.bitCount;
        if (buffered >= count) {
            return extractBits(count);
        }
        // Example: count 63 with 57 bits buffered gives missingBits 6 and remainingBits 2, so 6
        // bits of the next byte complete the result and the other 2 become the new buffer.
        int missingBits = count - buffered;
        int remainingBits = 8 - missingBits;
        long lastByte = this.input.read();
        if (lastByte < 0) {
            return lastByte;
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.bitBuffer = ((lastByte & MASKS[missingBits]) << this.bitCount) | this.bitBuffer;
            leftover = (lastByte >>> missingBits) & MASKS[remainingBits];
        } else {
            this.bitBuffer <<= missingBits;
            this.bitBuffer = (lastByte >>> remainingBits) & MASKS[missingBits] | this.bitBuffer;
            leftover = lastByte & MASKS[remainingBits];
        }
        long result = MASKS[count] & this.bitBuffer;
        this.bitBuffer = leftover;
        this.bitCount = remainingBits;
        return result;
    }

    /**
     * Requires bitCount >= count. Little-endian reads take the lowest bits and shift them out;
     * big-endian reads take the count bits just below bitCount and leave the higher, used bits in
     * place, since later masks ignore them.
     */
    public final long extractBits(int count) {
        long result;
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            result = MASKS[count] & this.bitBuffer;
            this.bitBuffer >>>= count;
        } else {
            result = (this.bitBuffer >> (this.bitCount - count)) & MASKS[count];
        }
        this.bitCount -= count;
        return result;
    }
}

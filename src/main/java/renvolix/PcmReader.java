/*
 * Reads a header at offset 12 of the payload, a field width and a count, then returns one unsigned
 * value per readSample call from 8-, 16- or 4-bit fields.
 */
package renvolix;

public final class PcmReader implements SampleSizeReader {
    public final ByteBuffer2 stream;

    public int nibbleIndex;

    public int currentByte;

    public final int bitDepth;

    public final int sampleCount;

    public PcmReader(IndexedPayload indexedPayload) {
        ByteBuffer2 parsableByteArray = indexedPayload.payload;
        this.stream = parsableByteArray;
        parsableByteArray.setPosition(12);
        // Only the low byte of the first header integer gives the width.
        this.bitDepth = parsableByteArray.readUnsignedIntToInt() & 0xff;
        this.sampleCount = parsableByteArray.readUnsignedIntToInt();
    }

    @Override
    public int getFixedSampleSize() {
        // Gives -1 because no single value applies; each value comes from readSample.
        return -1;
    }

    @Override
    public int getSampleCount() {
        return this.sampleCount;
    }

    @Override
    public int readSample() {
        ByteBuffer2 parsableByteArray = this.stream;
        int depth = this.bitDepth;
        if (depth == 8) {
            return parsableByteArray.readUnsignedByte();
        }
        if (depth == 16) {
            return parsableByteArray.readUnsignedShort();
        }
        // Four-bit sizes: two samples share one byte, high nibble first
        int index = this.nibbleIndex;
        this.nibbleIndex = index + 1;
        // Any width other than 8 or 16 takes this path. Even calls read a new byte: the byte 0xA3
        // gives 10, then the next call gives 3 from the low nibble.
        if (index % 2 == 0) {
            int nextByte = parsableByteArray.readUnsignedByte();
            this.currentByte = nextByte;
            return (nextByte & 240) >> 4;
        }
        return this.currentByte & 15;
    }
}

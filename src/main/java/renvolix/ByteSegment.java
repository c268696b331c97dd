/*
 * Serializes a slice of a byte array into a bit vector as 8-bit values, with 5-bit markers and
 * length fields between them; toString shows the slice as an inclusive index range.
 */
package renvolix;

public final class ByteSegment extends ChunkWriter {

    public final short startIndex;

    public final short byteCount;


    public ByteSegment(ChunkWriter chunkWriter, int start, int count) {
        super(chunkWriter);
        // Both values are narrowed to short, so inputs above 32767 wrap.
        this.startIndex = (short) start;
        this.byteCount = (short) count;
    }

    @Override
    public final void writeChunk(BitVector bitVector, byte[] bytes) {
        int index = 0;
        while (true) {
            int count = this.byteCount;
            if (index < count) {
                // A length header precedes the first byte and, for 32..62 bytes, the 32nd byte.
                if (index == 0 || (index == 31 && count <= 62)) {
                    // Example: 40 bytes give 31 and 31 in 5 bits each, then 31 bytes, then 31 and
                    // 9, then the last 9 bytes. 100 bytes give 31 and then 69 in 16 bits, once.
                    bitVector.appendBits(31, 5);
                    if (count > 62) {
                        bitVector.appendBits(count - 31, 16);
                    } else if (index == 0) {
                        bitVector.appendBits(Math.min(count, 31), 5);
                    } else {
                        bitVector.appendBits(count - 31, 5);
                    }
                }
                bitVector.appendBits(bytes[this.startIndex + index], 8);
                index++;
            } else {
                return;
            }
        }
    }

    @Override
    public final String toString() {
        short s = this.startIndex;
        // Start 10 with count 5 gives "<10::14>".
        return "<" + ((int) s) + "::" + (((s + this.byteCount) - 1) + ">");
    }
}

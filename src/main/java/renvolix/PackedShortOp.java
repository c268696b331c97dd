package renvolix;

public final class PackedShortOp extends ChunkWriter {

    public final short value;
    public final short width;

    public PackedShortOp(ChunkWriter nextChunk, int packedValue, int packedWidth) {
        super(nextChunk);
        this.value = (short) packedValue;
        this.width = (short) packedWidth;
    }

    @Override
    public final void writeChunk(BitVector out, byte[] shared) {
        out.appendBits(value, width);
    }

    @Override
    public final String toString() {
        // The extra 1<<width bit keeps leading zeros, and substring drops it again. Example: width
        // 3, value 2 gives "<010>".
        int high = 1 << width;
        return '<' + Integer.toBinaryString(high | (high - 1 & value | 1 << width)).substring(1) + '>';
    }

}

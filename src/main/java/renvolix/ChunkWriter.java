package renvolix;

public abstract class ChunkWriter {
    public static final PackedShortOp EMPTY_RECORD = new PackedShortOp(null, 0, 0);
    public final ChunkWriter parent;

    public ChunkWriter(ChunkWriter chunkWriter) {
        this.parent = chunkWriter;
    }

    public abstract void writeChunk(BitVector bitVector, byte[] bArr);
}

package renvolix;

import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;

public final class FrameReader {
    public final ElementaryStreamReader source;
    public final TimestampAdjuster sink;
    public final BitReader buffer;
    public boolean paused;
    public boolean ready;
    public boolean failed;
    public long timestamp;

    public FrameReader(ElementaryStreamReader elementaryStreamReader, TimestampAdjuster timestampAdjuster) {
        this.source = elementaryStreamReader;
        this.sink = timestampAdjuster;
        // A fixed 64-byte scratch array, with 64 also passed to BitReader as its length.
        this.buffer = new BitReader(new byte[64], 64);
    }
}

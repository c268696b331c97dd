/*
 * Groups an elementary stream reader and a timestamp adjuster with a 64-byte bit buffer. Three
 * public flags and a timestamp start at Java defaults (false and 0), and outside code can change
 * them.
 */
package renvolix;

import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.util.ParsableBitArray;

public final class FrameReader {
    public final ElementaryStreamReader source;
    public final TimestampAdjuster sink;
    public final ParsableBitArray buffer;
    public boolean paused;
    public boolean ready;
    public boolean failed;
    public long timestamp;

    public FrameReader(ElementaryStreamReader elementaryStreamReader, TimestampAdjuster timestampAdjuster) {
        this.source = elementaryStreamReader;
        this.sink = timestampAdjuster;
        // A fixed 64-byte scratch array, with 64 also passed to ParsableBitArray as its length.
        this.buffer = new ParsableBitArray(new byte[64], 64);
    }
}

/*
 * Mutable state for one stream: buffered items, chunk head and tail, counters, close flag and
 * error. Each instance draws its id from one Random that all instances share, seeded from the
 * clock at class load.
 */
package renvolix;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public final class StreamState {
    public static final Random RANDOM = new Random(System.currentTimeMillis());
    public final ArrayList items = new ArrayList();
    public boolean closed;
    public IOException error;
    public long timestamp;
    public int count;
    public final long id = RANDOM.nextLong();
    public long lastOffset;
    public StreamChunk tail;
    public StreamChunk head;

    @Override
    public final String toString() {
        return StreamState.class.getSimpleName();
    }
}

/*
 * Parser interface over cached segments with start and end hooks, seeking, reset, a readiness
 * check and readers that fill caller-supplied maps.
 */
package renvolix;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

interface SegmentParser {
    void startSegment(CachedSegment segmentInfo);

    void endSegment(CachedSegment segmentInfo, boolean segmentConsumed);

    boolean isReady();

    void readIds(HashMap entries)
            throws IOException;

    void seekTo(long pos);

    void readStrings(HashMap entries)
            throws IOException;

    void readMaps(HashMap entries, SparseArray ids);

    void reset();
}

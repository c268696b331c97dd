/*
 * Abstract base that holds a format, an immutable copy of a required non-empty list, optional
 * extras (null becomes an empty list), a range built from the segment info, and that info's offset
 * converted to microseconds.
 */
package renvolix;

import java.util.Collections;
import java.util.List;

public abstract class PagedListConfig {
    public final UriRange cache;
    public final List extras;
    public final com.google.common.collect.ImmutableList keys;
    public final MediaFormat3 config;
    public final long timeoutMicros;

    public PagedListConfig(MediaFormat3 statsConfig, List extras, SegmentInfo cache, List keys) {
        // The list in the second argument must be non-empty; this is checked before any field is
        // set.
        GlUtil.checkArgument(!extras.isEmpty());
        this.config = statsConfig;
        this.keys = com.google.common.collect.ImmutableList.copyOf(extras);
        this.extras = keys == null ? Collections.emptyList() : Collections.unmodifiableList(keys);
        this.cache = cache.createRange(this);
        // Converts the offset from timescale units to microseconds. For example, an offset of
        // 90000 with a timescale of 90000 gives 1,000,000.
        this.timeoutMicros = com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(cache.offset, 1000000L, cache.timescale);
    }

    public abstract String getName();

    public abstract SegmentIndex getPolicy();

    public abstract UriRange getSource();
}

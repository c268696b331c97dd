/*
 * Playback-state snapshot whose fields are all final except three volatile positions. It carries a
 * timeline, two period ids, timing values, an error, a track selection, an item list and several
 * flags. Each with method returns a new copy with only the named fields replaced. createDefault
 * builds the starting snapshot around a given track selection result.
 */
package renvolix;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import java.util.List;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;

public final class TaskConfig {
    /**
     * Shared placeholder period id, built on a fresh Object and used as both key and tag in the
     * default snapshot.
     */
    public static final MediaPeriodId DEFAULT = new MediaPeriodId(new Object());
    public final boolean active;
    public final boolean enabled;
    /**
     * The three positions are volatile and not final, so they can change in place after
     * construction; each copy takes their values as read at copy time.
     */
    public volatile long endPos;
    public final TrackSelectorResult filter;
    public final ExoPlaybackException policy;
    public volatile long startPos;
    public final Timeline type;
    public final int retryCount;
    public final long timeoutMs;
    public final long intervalMs;
    public volatile long lastPos;
    public final ParcelableItemArray sort;
    public final List items;
    public final MediaPeriodId tag;
    public final int offset;
    public final boolean visible;
    public final boolean loaded;
    public final MediaPeriodId key;
    public final PlaybackSpeedParams window;

    /**
     * Argument order differs from field order: timeout and interval fill timeoutMs and intervalMs,
     * and start, end and last fill startPos, endPos and lastPos.
     */
    public TaskConfig(Timeline type, MediaPeriodId key, long timeout, long interval, int retryCount,
                       ExoPlaybackException policy, boolean enabled, ParcelableItemArray sort, TrackSelectorResult filter,
                       List list, MediaPeriodId tag, boolean active, int offset, PlaybackSpeedParams window,
                       long start, long end, long last, boolean visible, boolean loaded) {
        this.type = type;
        this.key = key;
        this.timeoutMs = timeout;
        this.intervalMs = interval;
        this.retryCount = retryCount;
        this.policy = policy;
        this.enabled = enabled;
        this.sort = sort;
        this.filter = filter;
        this.items = list;
        this.tag = tag;
        this.active = active;
        this.offset = offset;
        this.window = window;
        this.startPos = start;
        this.endPos = end;
        this.lastPos = last;
        this.visible = visible;
        this.loaded = loaded;
    }

    public static TaskConfig createDefault(TrackSelectorResult filter) {
        ParcelableItemArray sort = ParcelableItemArray.EMPTY;
        com.google.common.collect.ImmutableList items = com.google.common.collect.ImmutableList.of();
        PlaybackSpeedParams window = PlaybackSpeedParams.DEFAULT;
        // Timeout starts at Long.MIN_VALUE + 1, ExoPlayer's unset-time value. Interval, offset and
        // all three positions start at 0, retryCount at 1, policy at null, and every flag at
        // false.
        return new TaskConfig(Timeline.EMPTY, DEFAULT, -9223372036854775807L, 0,
                1, null, false, sort, filter, items, DEFAULT, false, 0, window, 0, 0, 0, false, false);
    }

    public final TaskConfig withVisible(boolean isVisible) {
        return new TaskConfig(type, key, timeoutMs, intervalMs, retryCount, policy, enabled, sort, filter, items, tag, active, offset, window, startPos, endPos, lastPos, isVisible, loaded);
    }

    /**
     * Replaces offset and active together, copying everything else.
     */
    public final TaskConfig withOffset(int offset, boolean active) {
        return new TaskConfig(type, key, timeoutMs, intervalMs, retryCount, policy, enabled, sort, filter, items, tag, active, offset, window, startPos, endPos, lastPos, visible, loaded);
    }

    public final TaskConfig withTag(MediaPeriodId tag) {
        return new TaskConfig(type, key, timeoutMs, intervalMs, retryCount, policy, enabled, sort, filter, items, tag, active, offset, window, startPos, endPos, lastPos, visible, loaded);
    }

    /**
     * Only retryCount changes.
     */
    public final TaskConfig withRetryCount(int retryCount) {
        return new TaskConfig(type, key, timeoutMs, intervalMs, retryCount, policy, enabled, sort, filter, items, tag, active, offset, window, startPos, endPos, lastPos, visible, loaded);
    }

    /**
     * Replaces key, timeout, interval, endPos, lastPos, sort, filter and the list, but keeps
     * startPos. lastPos comes before timeout here: withRange(k, 5000, 0, 0, 8000, s, f, l) gives
     * lastPos 5000, timeoutMs 0, intervalMs 0 and endPos 8000.
     */
    public final TaskConfig withRange(MediaPeriodId key, long lastPos, long timeout, long interval, long endPos, ParcelableItemArray sort, TrackSelectorResult filter, List list) {
        return new TaskConfig(type, key, timeout, interval, retryCount, policy, enabled, sort, filter, list, tag, active, offset, window, startPos, endPos, lastPos, visible, loaded);
    }

    /**
     * policy may be null, as it is in the default snapshot.
     */
    public final TaskConfig withPolicy(ExoPlaybackException policy) {
        return new TaskConfig(type, key, timeoutMs, intervalMs, retryCount, policy, enabled, sort, filter, items, tag, active, offset, window, startPos, endPos, lastPos, visible, loaded);
    }

    public final TaskConfig withType(Timeline type) {
        return new TaskConfig(type, key, timeoutMs, intervalMs, retryCount, policy, enabled, sort, filter, items, tag, active, offset, window, startPos, endPos, lastPos, visible, loaded);
    }
}

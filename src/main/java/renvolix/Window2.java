/*
 * Mutable record for one playback window: its media item, tag, timing, seek and live flags,
 * optional live configuration and period position. reset overwrites every field at once, which
 * lets a caller reuse one instance; the constructor only sets the placeholder tag and the shared
 * default media item. equals and hashCode use every field except manifest and hasConfig, and
 * hasLiveConfig checks that the config flag and the config object agree.
 */
package renvolix;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Window2 {
    public static final MediaItem DUMMY_TIMELINE;
    /**
     * A unique marker object; since Object's equals is identity, only this exact instance matches
     * it in equals.
     */
    public static final Object PLACEHOLDER;
    public Object manifest;
    public Object tag;
    public long windowStartMs;
    public long windowPositionMs;
    public long durationMs;
    public boolean seekable;
    public boolean dynamic;
    public boolean hasConfig;
    public FrameTimingKey config;
    public boolean prepared;
    public long presentationDelayMs;
    public long defaultPositionMs;
    public int windowIndex;
    public int periodIndex;
    public long positionInWindowUs;
    public Object placeholderTag;
    public MediaItem timeline;

    static {
        // Builds one default media item from an empty URI, empty lists, a minimum-value clipping
        // key and fixed sentinel live settings, so windows never start with a null timeline.
        PLACEHOLDER = new Object();
        List emptyList = Collections.EMPTY_LIST;
        Map emptyMap = Collections.EMPTY_MAP;
        Uri emptyUri = Uri.EMPTY;
        final PlaybackProperties playbackProperties = emptyUri != null ? new PlaybackProperties(emptyUri, null, null, null, emptyList, emptyList) : null;
        LongKey2 clipping = new LongKey2(Long.MIN_VALUE);
        FrameTimingKey liveConfig = new FrameTimingKey(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F);
        TextMetadata metadata = TextMetadata.EMPTY;
        DUMMY_TIMELINE = new MediaItem("com.google.android.exoplayer2.Timeline", clipping, playbackProperties, liveConfig, metadata);
    }

    public Window2() {
        super();
        placeholderTag = PLACEHOLDER;
        timeline = DUMMY_TIMELINE;
    }

    /**
     * Throws through checkArgument when hasConfig and config disagree, which reset never leaves
     * behind since it derives one from the other; otherwise reports whether config is set.
     */
    public final boolean hasLiveConfig() {
        boolean b = true;
        if (hasConfig != (config != null)) {
            b = false;
        }
        Checks.checkArgument(b);
        if (config != null) {
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    public final void reset(final MediaItem timeline, final Object tag, final long windowStartMs, final long windowPositionMs, final long durationMs, final boolean seekable, final boolean dynamic, final FrameTimingKey config, final long presentationDelayMs, final long defaultPositionMs, final int periodIndex, final long positionInWindowUs) {
        this.placeholderTag = PLACEHOLDER;
        // A null timeline falls back to the shared default, so hashCode can call timeline.hashCode
        // with no null check.
        this.timeline = timeline != null ? timeline : DUMMY_TIMELINE;
        if (timeline != null) {
            final PlaybackProperties localConfiguration = timeline.b;
        }
        // Manifest is cleared, windowIndex set to 0 and prepared to false on each reset, whatever
        // the arguments.
        this.manifest = null;
        this.tag = tag;
        this.windowStartMs = windowStartMs;
        this.windowPositionMs = windowPositionMs;
        this.durationMs = durationMs;
        this.seekable = seekable;
        this.dynamic = dynamic;
        this.hasConfig = (config != null);
        this.config = config;
        this.presentationDelayMs = presentationDelayMs;
        this.defaultPositionMs = defaultPositionMs;
        this.windowIndex = 0;
        this.periodIndex = periodIndex;
        this.positionInWindowUs = positionInWindowUs;
        this.prepared = false;
    }

    public final boolean equals(final Object o) {
        boolean equal = true;
        if (this == o) {
            return equal;
        }
        // Exact class match; object fields use null-tolerant equality and the primitives use ==.
        if (o != null && Window2.class.equals(o.getClass())) {
            final Window2 window2 = (Window2) o;
            return com.google.android.exoplayer2.util.Util.areEqual(placeholderTag, window2.placeholderTag) && com.google.android.exoplayer2.util.Util.areEqual(timeline, window2.timeline) && com.google.android.exoplayer2.util.Util.areEqual(tag, window2.tag) && com.google.android.exoplayer2.util.Util.areEqual(config, window2.config) && windowStartMs == window2.windowStartMs && windowPositionMs == window2.windowPositionMs && durationMs == window2.durationMs && seekable == window2.seekable && dynamic == window2.dynamic && prepared == window2.prepared && presentationDelayMs == window2.presentationDelayMs && defaultPositionMs == window2.defaultPositionMs && windowIndex == window2.windowIndex && periodIndex == window2.periodIndex && positionInWindowUs == window2.positionInWindowUs && equal;
        }
        equal = false;
        return equal;
    }

    public final int hashCode() {
        // Seed 217 is 7 * 31. placeholderTag and timeline are hashed without null checks, as the
        // constructor and reset set them non-null; a null tag or config adds 0.
        int hashCode = (217 + placeholderTag.hashCode()) * 31;
        int n = timeline.hashCode();
        final Object tag = this.tag;
        int hashCode2 = 0;
        int n2;
        if (tag == null) {
            n2 = 0;
        } else {
            n2 = tag.hashCode();
        }
        final FrameTimingKey config = this.config;
        if (config != null) {
            hashCode2 = config.hashCode();
        }

        final long windowStartMs = this.windowStartMs;
        final long windowPositionMs = this.windowPositionMs;
        final long durationMs = this.durationMs;
        // Each long folds to an int by XOR of its upper and lower 32 bits, as Long.hashCode does:
        // 0x100000001 gives 1 ^ 1 = 0. Booleans add 1 or 0.
        return (((((((((((((hashCode + n) * 31 + n2) * 31 + hashCode2) * 31 + (int) (windowStartMs ^ windowStartMs >>> 32)) * 31 + (int) (windowPositionMs ^ windowPositionMs >>> 32)) * 31 + (int) (durationMs ^ durationMs >>> 32)) * 31 + (this.seekable ? 1 : 0)) * 31 + (this.dynamic ? 1 : 0)) * 31 + (this.prepared ? 1 : 0)) * 31 + (int) (presentationDelayMs ^ (presentationDelayMs >>> 32))) * 31 + (int) (defaultPositionMs ^ (defaultPositionMs >>> 32))) * 31 + this.windowIndex) * 31 + this.periodIndex) * 31 + (int) (positionInWindowUs ^ (positionInWindowUs >>> 32));
    }
}

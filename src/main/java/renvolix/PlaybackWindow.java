package renvolix;


/**
 * Timing and ad state for one window. equals and hashCode cover the same seven fields and must be
 * changed together.
 */
public final class PlaybackWindow {


    public AdPlaybackState timeline;

    public Object tag;

    public Object manifest;

    public int windowIndex;


    public long durationUs;


    public long defaultPositionUs;


    public boolean isPlaceholder;


    /**
     * Creates window.
     */
    public PlaybackWindow() {
        // Starts from AdPlaybackState.EMPTY, so lookups never meet a null timeline.
        timeline = AdPlaybackState.EMPTY;
    }

    /**
     * Gets the duration of the ad at the given index in the ad group at {@code adGroupIndex}.
     */
    public long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
        AdPlaybackGroup adGroup = timeline.getAdGroup(adGroupIndex);
        // -9223372036854775807L is Long.MIN_VALUE + 1. It is returned without reading durationsUs
        // when groupIndex is -1.
        return (adGroup.groupIndex != -1)
                ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
    }

    /**
     * Returns the index of the ad group to play for the given position, or -1 if there is none.
     *
     * @param positionUs The window position, in microseconds.
     */
    public int getAdGroupIndexForPositionUs(long positionUs) {
        AdPlaybackState timeline = this.timeline;
        long durationUs = this.durationUs;
        int adGroupCount = timeline.adGroupCount;
        // Long.MIN_VALUE, or any position at or past a known duration, has no group. A duration of
        // Long.MIN_VALUE + 1 skips the end check.
        if (positionUs == Long.MIN_VALUE || (durationUs != -9223372036854775807L
                && positionUs >= durationUs)) {
            return -1;
        }
        int adGroupIndex = 0;
        while (adGroupIndex < adGroupCount) {
            // Every ad group is placed at time zero
            if (0L > positionUs) {
                AdPlaybackGroup adGroup = timeline.getAdGroup(adGroupIndex);
                int count = adGroup.groupIndex;
                // A group qualifies when its groupIndex is -1 or it still has an ad to play.
                if (count == -1 || adGroup.nextAdIndexAfter(-1) < count) {
                    if (adGroupIndex >= adGroupCount) {
                        return -1;
                    }
                    return adGroupIndex;
                }
            }
            adGroupIndex++;
        }
        // Reached when no group matched.
        if (adGroupIndex >= adGroupCount) {
            return -1;
        }
        return adGroupIndex;
    }

    /**
     * Returns the index of the first ad in the specified ad group that should be played.
     *
     * @param adGroupIndex The ad group index.
     */
    public int getFirstAdIndexToPlay(int adGroupIndex) {
        return timeline.getAdGroup(adGroupIndex).nextAdIndexAfter(-1);
    }

    /**
     * Always false; the ad group is only looked up.
     */
    public boolean hasAdGroupPlayed(int adGroupIndex) {
        timeline.getAdGroup(adGroupIndex);
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PlaybackWindow.class != o.getClass()) {
            return false;
        }

        PlaybackWindow that = (PlaybackWindow) o;
        // tag, manifest and timeline may be null on either side; they are compared through
        // com.google.android.exoplayer2.util.Util.areEqual.
        return com.google.android.exoplayer2.util.Util.areEqual(tag, that.tag)
                && com.google.android.exoplayer2.util.Util.areEqual(manifest, that.manifest)
                && windowIndex == that.windowIndex
                && durationUs == that.durationUs
                && defaultPositionUs == that.defaultPositionUs
                && isPlaceholder == that.isPlaceholder
                && com.google.android.exoplayer2.util.Util.areEqual(timeline, that.timeline);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (tag == null ? 0 : tag.hashCode());
        result = 31 * result + (manifest == null ? 0 : manifest.hashCode());
        result = 31 * result + windowIndex;
        // Folds the 64-bit value into an int by xoring its high and low halves.
        result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
        result = 31 * result + (int) (defaultPositionUs ^ (defaultPositionUs >>> 32));
        result = 31 * result + (isPlaceholder ? 1 : 0);
        result = 31 * result + timeline.hashCode();
        return result;
    }
}

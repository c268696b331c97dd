/*
 * Reports one window and one period, both filled in as placeholders with unset times and linked by
 * the single uid com.google.android.exoplayer2.source.a.e.
 */
package renvolix;

/**
 * {@link Timeline} exposing a single placeholder window for a {@link MediaItem}.
 */
public final class SingleWindowTimeline extends Timeline {

  public final MediaItem mediaItem;

  public SingleWindowTimeline(MediaItem mediaItem) {
    this.mediaItem = mediaItem;
  }

  @Override
  public int n() {
    return 1;
  }

  @Override
  public int h() {
    return 1;
  }

  /**
   * Ignores windowIndex and the projection argument and refills the given window;
   * -9223372036854775807L (Long.MIN_VALUE + 1) fills every unset time field.
   */
  @Override
  public PlaybackTimelineState m(
      int windowIndex, PlaybackTimelineState window, long defaultPositionProjectionUs) {
    Object windowUid = PlaybackTimelineState.WINDOW_UID;
    window.reset(
        mediaItem,
        null,
        -9223372036854775807L,
        -9223372036854775807L,
        -9223372036854775807L,
        false,
        true,
        null,
        0L,
        -9223372036854775807L,
        0,
        0L);
    window.isPlaceholder = true;
    return window;
  }

  /**
   * Compares by reference, so only that exact uid object maps to period 0, and anything else, even
   * an equal copy, gives -1.
   */
  @Override
  public int b(Object uid) {
    return uid == com.google.android.exoplayer2.source.a.e ? 0 : -1;
  }

  /**
   * Id and uid are set only when setIds is true and are null otherwise; the window index, zero
   * offset and unset duration are set either way.
   */
  @Override
  public PlaybackWindow f(
      int periodIndex, PlaybackWindow period, boolean setIds) {
    Integer id = setIds ? Integer.valueOf(0) : null;
    Object uid = setIds ? com.google.android.exoplayer2.source.a.e : null;
    AdPlaybackState adPlaybackState = AdPlaybackState.c;
    period.id = id;
    period.uid = uid;
    period.windowIndex = 0;
    period.durationUs = -9223372036854775807L;
    period.positionInWindowUs = 0L;
    period.adPlaybackState = adPlaybackState;
    period.isPlaceholder = true;
    return period;
  }

  @Override
  public Object l(int periodIndex) {
    return com.google.android.exoplayer2.source.a.e;
  }

}

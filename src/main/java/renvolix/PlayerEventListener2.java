package renvolix;

/**
 * Player event callbacks; all methods default to doing nothing.
 */
@Deprecated
public interface PlayerEventListener2 {
  /**
   * A method added here needs a default body so that existing implementers keep compiling.
   */
  default void onStateChanged(PlaybackState playbackState) {

  }

  default void onProgressChanged(int mediaTrack, float bufferedRatio, int seekPositionMs,
                                 int lastLoadedPositionUs) {

  }

  default void onDimensionsChanged(int width, int height) {

  }

  default void onFinished() {

  }
}

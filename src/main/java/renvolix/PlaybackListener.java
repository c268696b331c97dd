package renvolix;

import com.garrilia.story.android.StringDecoder;

public interface PlaybackListener {

  void onPrepared();

  void onError(final String err);

  void onProgress(final int percent);

  /** The splash ad's reports that ActionRunnable hands on (its actions 0, 1 and the rest); nothing by default. */
  default void onPlaybackStarted() {
  }

  default void onPlaybackPaused() {
  }

  default void onPlaybackEnded() {
  }

  final class Defaults{
    public static void onError(PlaybackListener this_, String err, int mask, Object handler) {
      if (handler != null) throw new UnsupportedOperationException(StringDecoder.decode(""));
      if ((mask & 1) != 0) {
        err = "";
      }
      this_.onError(err);
    }
  }
}

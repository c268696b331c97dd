package renvolix;

import com.garrilia.story.android.StringDecoder;

public interface PlaybackListener {

  void onPrepared();

  void onError(final String err);

  void onProgress(final int percent);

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

package renvolix;

import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.myvideo.player.view.CutVideoFragment;
import com.garrilia.story.base.common.AppConfig;

public final class CutVideoPlaybackCallback implements NvsStreamingContext.PlaybackCallback {
  public final CutVideoFragment fragment;

  public CutVideoPlaybackCallback(CutVideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onPlaybackEOF(NvsTimeline timeline) {
    CutVideoFragment fragment = this.fragment;
    // The flag is set before updateProgress runs, so it already sees it. End of playback is the only callback
    // here that does any work.
    fragment.playFromStart = true;
    if (AppConfig.DEBUG) {
      Log.d("CutVideoFragment", "onPlaybackEOF");
    }

    fragment.updateProgress(fragment.getPlayEndTime());
  }

  @Override
  public final void onPlaybackPreloadingCompletion(NvsTimeline timeline) {
  }

  @Override
  public final void onPlaybackStopped(NvsTimeline timeline) {
  }
}

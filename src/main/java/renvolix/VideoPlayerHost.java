/*
 * Extends ToroPlayer with several additions: attachment to a Toro Container using PlaybackInfo,
 * access to the PlayerView, an order value, attach and play state, and pause, prepare and release
 * controls. It also nests three listener interfaces for events, playback milestones and errors.
 */
package renvolix;

import com.google.android.exoplayer2.ui.PlayerView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.widget.Container;

public interface VideoPlayerHost extends ToroPlayer {
   void attachToContainer(Container container, PlaybackInfo playbackInfo);

   PlaybackInfo getPlaybackInfo();

   PlayerView getPlayerView();

   int getPlayerOrder();

   boolean isAttached();

   boolean isPlaying();

   void pause();

   void prepare();

   void release();

   public interface PlayerEventListener {
      void onPlayerEvent(PlaybackEvent event);
   }

   public interface PlaybackCallbacks {
      void onCompleted();

      void onPlaybackError();

      void onPlaybackPaused();

      void onPlaybackReady();

      void onPlaybackStarted();
   }

   public interface PlayerStateListener {
      void notifyError(RuntimeException re);
   }
}

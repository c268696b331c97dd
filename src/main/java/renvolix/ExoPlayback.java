/*
 * Drives an ExoPlayer-backed VideoPlayerController for one URI on behalf of a host that supplies
 * the PlayerView. Construction reuses the ExoCreator registered for the config in the shared
 * HttpClientManager, or creates and registers one. Saved window, position and volume flow into the
 * controller when it is initialized and back out as a snapshot on request. Release detaches every
 * listener this object added, stops the player and returns it to a pool kept per creator, then
 * clears the controller's player, media source and state.
 */
package renvolix;

import com.google.android.exoplayer2.SimpleExoPlayer;
import android.content.Context;
import android.net.Uri;

import androidx.core.util.Pools;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.AbstractCollection;
import java.util.HashMap;

public final class ExoPlayback extends ListenerRegistry {
    public final ForwardingListener eventListener;
    public final VideoPlayerController playable;
    public final boolean active;

    public ExoPlayback(VideoPlayerHost playbackHost, Uri uri, ConfigKey config) {
        super(playbackHost);
        HttpClientManager httpClientManager = HttpClientManager.getInstance(playbackHost.getPlayerView().getContext());
        // getClass() throws NullPointerException for a null config before it is used as a map key.
        config.getClass();
        HashMap hashMap = httpClientManager.creators;
        // Playbacks with an equal config share one creator, and through it one player pool.
        ExoCreator creator = (ExoCreator) hashMap.get(config);
        if (creator == null) {
            creator = new DefaultExoCreator(httpClientManager, config);
            hashMap.put(config, creator);
        }
        VideoPlayerController videoPlayerController = new VideoPlayerController(creator, uri);
        videoPlayerController.prepared2 = false;
        if (playbackHost == null || playbackHost.getPlayerView() == null) {
            Logger2.logError("Require non-null PlayerView");
            throw null;
        }
        this.eventListener = new ForwardingListener(this);
        this.playable = videoPlayerController;
        this.active = true;
    }

    /** Takes over the saved state, registers this playback's listeners with its controller and shows it in the host's view. */
    @Override
    protected final void initialize(PlaybackInfo playbackInfo) {
        VideoPlayerController controller = this.playable;
        // Without saved state the controller keeps its current window, position and volume.
        if (playbackInfo != null) {
            controller.playbackInfo.window = playbackInfo.window;
            controller.playbackInfo.position = playbackInfo.position;
            controller.playbackInfo.volume = playbackInfo.volume;
        }
        // Listeners are created lazily and kept in fields, so release can later remove these same
        // instances.
        if (stateListener == null) {
            stateListener = new ListenerSet2();
        }
        controller.errorListeners.add(stateListener);
        if (volumeListener == null) {
            volumeListener = new VolumeChangeListeners();
        }
        controller.analyticsListener.add(volumeListener);
        controller.playerListener.add(eventListener);
        controller.setPlayerView(host.getPlayerView());
    }

    @Override
    public final PlaybackInfo copyState() {
        ExoMediaController exoMediaController = this.playable;
        exoMediaController.savePlaybackState();
        PlaybackInfo playbackInfo = exoMediaController.playbackInfo;
        int window = playbackInfo.window;
        long position = playbackInfo.position;
        PlaybackEvent playbackEvent = playbackInfo.volume;
        PlaybackInfo playbackInfo2 = new PlaybackInfo(0);
        playbackInfo2.window = window;
        playbackInfo2.position = position;
        playbackInfo2.volume = playbackEvent;
        return playbackInfo2;
    }

    @Override
    public final void play() {
        ExoMediaController exoMediaController = this.playable;
        exoMediaController.prepare();
        PlayerView playerView = exoMediaController.playerView;
        if (playerView != null) {
            com.google.android.exoplayer2.Player player = playerView.getPlayer();
            SimpleExoPlayer playerInstance = exoMediaController.player;
            // The player is attached to the view only when the view shows a different one, so one
            // already in place is left as is.
            if (player != playerInstance) {
                exoMediaController.playerView.setPlayer(playerInstance);
            }
        }
        // Throws with this message if prepare left the player null.
        ViewVisibility.checkNotNull(exoMediaController.player, "Playable#play(): Player is null!");
        exoMediaController.player.setPlayWhenReady(true);
    }

    @Override
    public final void release() {
        // Pending handler callbacks are dropped first so none of them runs after the controller is
        // torn down.
        this.handler.removeCallbacksAndMessages(null);
        this.container = null;
        boolean resetFlag = false;
        VideoPlayerController controller = this.playable;
        controller.setPlayerView(null);
        AbstractCollection abstractCollection = controller.analyticsListener;
        PlayerListenerSet playerListenerSet = controller.playerListener;
        // Created here if missing so remove always receives an instance; if initialize never ran,
        // the fresh instance simply is not found.
        if (stateListener == null) {
            stateListener = new ListenerSet2();
        }
        controller.errorListeners.remove(stateListener);
        if (this.volumeListener == null) {
            this.volumeListener = new VolumeChangeListeners();
        }
        VolumeChangeListeners volumeChangeAdapter = this.volumeListener;
        controller.analyticsListener.remove(volumeChangeAdapter);
        playerListenerSet.remove(this.eventListener);
        // The listener stored in controller.source is detached as well and then forgotten.
        StatusObserver sourceListener = controller.source;
        if (sourceListener != null) {
            playerListenerSet.remove(sourceListener);
            controller.source = null;
        }
        ExoCreator creator = controller.context;
        controller.setPlayerView(null);
        SimpleExoPlayer playerInstance = controller.player;
        if (playerInstance != null) {
            // Volume is zeroed and playback stopped before the player is pooled.
            playerInstance.setVolume(0.0f);
            controller.player.stop();
            // Player-level listeners are removed only if the controller recorded attaching them,
            // and the flag is cleared afterwards.
            if (controller.listenerAttached) {
                SimpleExoPlayer attachedPlayer = controller.player;
                attachedPlayer.removeListener(playerListenerSet);
                attachedPlayer.removeVideoListener(playerListenerSet);
                attachedPlayer.removeTextOutput(playerListenerSet);
                attachedPlayer.removeMetadataOutput(playerListenerSet);
                // For a VolumeAwarePlayer, the controller's analyticsListener collection is also
                // taken out of its volumeChangeListeners.
                if (attachedPlayer instanceof VolumeAwarePlayer) {
                    VolumeAwarePlayer extendedPlayer = (VolumeAwarePlayer) attachedPlayer;
                    AbstractCollection listenerSets = extendedPlayer.volumeChangeListeners;
                    if (listenerSets != null) {
                        listenerSets.remove(abstractCollection);
                    }
                }
                controller.listenerAttached = false;
            }
            // Hand the player back to the pool of its creator
            Context context = ((DefaultExoCreator) creator).host.context;
            ViewVisibility.checkNotNull(context, "ExoCreator has no Context");
            HttpClientManager httpClientManager = HttpClientManager.getInstance(context);
            int maxPoolSize = HttpClientManager.MAX_THREADS;
            httpClientManager.getClass();
            creator.getClass();
            HashMap hashMap = httpClientManager.playerPools;
            // Each creator gets its own SimplePool, capped at HttpClientManager.MAX_THREADS and
            // created on first release. If the pool is already full, release returns false and the
            // player is not kept; if this instance is already pooled, it throws
            // IllegalStateException.
            Pools.Pool pool = (Pools.Pool) hashMap.get(creator);
            if (pool == null) {
                pool = new Pools.SimplePool<>(maxPoolSize);
                hashMap.put(creator, pool);
            }
            pool.release(playerInstance);
        }
        // These fields are cleared whether or not a player existed, so the controller ends up
        // holding none.
        controller.player = null;
        controller.mediaSource = null;
        controller.prepared = false;
        controller.playerState = null;
        controller.prepared2 = resetFlag;
    }

    @Override
    public final void mute() {
        ExoMediaController exoMediaController = this.playable;
        ViewVisibility.checkNotNull(exoMediaController.player, "Playable#setVolume(): Player is null!");
        PlaybackEvent playbackEvent = exoMediaController.playbackInfo.volume;
        playbackEvent.muted = true;
        playbackEvent.level = 0.0f;
        exoMediaController.player.setVolume(0.0f);
    }
}

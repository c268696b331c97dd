/*
 * Builds a looping ExoPlayer media source for one uri, takes a player from a per-creator pool or
 * builds one, and keeps playback position and volume so a later prepare can resume. prepare works
 * in two stages: the media source is built once and then reused, and the player stage runs only
 * while prepared is false. The player stage attaches the listener set once per player, mutes,
 * seeks to any saved window and sets the source. savePlaybackState writes window, position and
 * volume into playbackInfo, which the next prepare reads back. Both stages cast the creator to
 * DefaultExoCreator, so it must be one.
 */
package renvolix;

import com.google.android.exoplayer2.SimpleExoPlayer;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.util.Pools;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.AbstractCollection;
import java.util.HashMap;

public abstract class ExoMediaController {
    /**
     * Null until prepare takes one from the pool or builds a new VolumeAwarePlayer.
     */
    public SimpleExoPlayer player;
    /**
     * Built on the first prepare and reused afterwards; a non-null value skips the whole build
     * stage.
     */
    public com.google.android.exoplayer2.source.MediaSource mediaSource;
    public PlayerView playerView;
    /**
     * Resume state read by prepare; window -1 means nothing is saved.
     */
    public final PlaybackInfo playbackInfo = new PlaybackInfo();
    /**
     * Registered on the player as event, video, text and metadata listener.
     */
    public final PlayerListenerSet playerListener = new PlayerListenerSet();
    /**
     * Added only to a VolumeAwarePlayer's volume listener set.
     */
    public final VolumeChangeListeners analyticsListener = new VolumeChangeListeners();
    public final ListenerSet2 errorListeners = new ListenerSet2();

    /** Whether or not media source has been prepared. */
    public boolean prepared = false;

    /**
     * Reset whenever a new player is taken, so the listeners get attached to that player too.
     */
    public boolean listenerAttached = false;

    /**
     * Cast to DefaultExoCreator without a check in both stages of prepare.
     */
    public final ExoCreator context;
    public final Uri uri;

    public ExoMediaController(ExoCreator context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public final void prepare() {
        if (mediaSource == null) {
            // A freshly built source still has to be set on the player, so this forces the player
            // stage to run.
            prepared = false;

            DefaultExoCreator wrapper = (DefaultExoCreator) context;
            Handler handler = new Handler();
            com.google.android.exoplayer2.upstream.DataSource.Factory manifestFactory = wrapper.manifestDataSourceFactory;
            com.google.android.exoplayer2.upstream.DataSource.Factory mediaFactory = wrapper.mediaDataSourceFactory;
            com.google.android.exoplayer2.source.MediaSource source = null;
            // No extension override is given, so the content type is inferred from the uri.
            boolean noExtension = TextUtils.isEmpty(null);
            Uri mediaUri = this.uri;
            int type;
            if (noExtension) {
                String scheme = mediaUri.getScheme();
                // Type 3 has no case in the switch below, so rtsp uris end up in the default
                // branch.
                if (scheme != null && CommonUtils5.equalsIgnoreCase("rtsp", scheme)) {
                    type = 3;
                } else {
                    String path = mediaUri.getPath();
                    // A uri without a path gets type 4 and is handled by the progressive case.
                    if (path == null) {
                        type = 4;
                    } else {
                        // The type comes from the path's extension, for example .mpd gives 0
                        // (DASH), .m3u8 gives 2 (HLS), and an unknown extension gives 4.
                        type = com.google.android.exoplayer2.util.Util.inferContentType(path);
                    }
                }
            } else {
                type = com.google.android.exoplayer2.util.Util.inferContentType(".null");
            }
            attachEvents:
            {
                switch (type) {
                    case 0: {
                        // DASH chunks load through the media factory, while the manifest loads
                        // through the manifest factory.
                        com.google.android.exoplayer2.source.dash.DefaultDashChunkSource.Factory chunkSourceFactory =
                                new com.google.android.exoplayer2.source.dash.DefaultDashChunkSource.Factory(mediaFactory);
                        DashMediaSource.Factory factory = new DashMediaSource.Factory(chunkSourceFactory, manifestFactory);
                        // The factory applies its stream keys, live target offset and DRM to the item.
                        com.google.android.exoplayer2.MediaItem item = new com.google.android.exoplayer2.MediaItem.Builder()
                                .setUri(mediaUri).setMimeType("application/dash+xml").build();
                        source = factory.createMediaSource(item);
                        break;
                    }
                    case 1: {
                        // Smooth Streaming splits loading the same way: chunks through the media
                        // factory, the manifest through the manifest factory.
                        com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource.Factory chunkSourceFactory =
                                new com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource.Factory(mediaFactory);
                        SsMediaSource.Factory factory = new SsMediaSource.Factory(chunkSourceFactory, manifestFactory);
                        com.google.android.exoplayer2.MediaItem item = new com.google.android.exoplayer2.MediaItem.Builder().setUri(mediaUri).build();
                        source = factory.createMediaSource(item);
                        break;
                    }
                    case 2:
                        // HLS loads both playlists and segments through the media factory.
                        source = new HlsMediaSource.Factory(mediaFactory).createMediaSource(
                                new com.google.android.exoplayer2.MediaItem.Builder().setUri(mediaUri).build());
                        break;
                    case 4: {
                        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
                        com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider drmProvider = new com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider();
                        com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy errorPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
                        com.google.android.exoplayer2.MediaItem item = new com.google.android.exoplayer2.MediaItem.Builder().setUri(mediaUri).build();
                        // The default extractors probe the stream format, and 1048576 bytes (1
                        // MiB) is how much is loaded between checks on whether to keep loading.
                        source = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(mediaFactory, extractorFactory)
                                .setDrmSessionManager(drmProvider.get(item)).setLoadErrorHandlingPolicy(errorPolicy)
                                .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(item);
                        break;
                    }
                    default:
                        // Breaking out of the labelled block skips the event listener
                        // registration, since no source was built here.
                        Checks.illegalState(kotlin.jvm.internal.Intrinsics.stringPlus("Unsupported type: ", Integer.valueOf(type)));
                        break attachEvents;
                }
                // The creator receives the media source events on the main thread.
                source.addEventListener(handler, wrapper);
            }
            // Wrapping without a loop count makes the content repeat endlessly.
            mediaSource = new com.google.android.exoplayer2.source.LoopingMediaSource(source);
        }
        // Runs after every fresh source build or whenever prepared is false; once it has run,
        // further calls do nothing until prepared is cleared.
        if (!prepared) {
            if (this.player == null) {
                prepared = false;

                // The creator's host must hold a Context; checkNotNull throws with the given
                // message if it is null.
                Context originApplicationContext = ((DefaultExoCreator) context).host.context;
                kotlin.jvm.internal.Intrinsics.checkNotNull(
                        originApplicationContext,
                        "ExoCreator has no Context"
                );
                HttpClientManager registry = HttpClientManager.getInstance(originApplicationContext);
                // Players are pooled per creator in the shared manager's map, and the first
                // request for a creator installs a pool holding up to MAX_THREADS players.
                HashMap pools = registry.playerPools;
                Pools.Pool pool = (Pools.Pool) pools.get(context);
                if (pool == null) {
                    pool = new Pools.SimplePool<>(HttpClientManager.MAX_THREADS);
                    pools.put(context, pool);
                }

                SimpleExoPlayer localPlayer = (SimpleExoPlayer) pool.acquire();
                // An empty pool gives null, so a new player is built from the creator's renderers,
                // track selector and load control, with a fresh bandwidth meter.
                if (localPlayer == null) {
                    DefaultExoCreator wrapper = (DefaultExoCreator) context;
                    Context playerContext = wrapper.host.context;
                    localPlayer = new VolumeAwarePlayer(
                            playerContext, wrapper.renderersFactory, wrapper.trackSelector, wrapper.loadControl,
                            new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder(playerContext).build());
                }

                this.player = localPlayer;

                listenerAttached = false;
            }
            if (!listenerAttached) {
                // Only a VolumeAwarePlayer has a volume listener set, which is created here on
                // first use before analyticsListener joins it.
                if (this.player instanceof VolumeAwarePlayer) {
                    VolumeAwarePlayer volumeAwarePlayer = (VolumeAwarePlayer) this.player;
                    if (volumeAwarePlayer.volumeChangeListeners == null) {
                        volumeAwarePlayer.volumeChangeListeners = new VolumeChangeListeners();
                    }
                    AbstractCollection listeners = volumeAwarePlayer.volumeChangeListeners;
                    listeners.add(analyticsListener);
                }
                this.player.addListener(playerListener);
                this.player.addVideoListener(playerListener);
                this.player.addTextOutput(playerListener);
                this.player.addMetadataOutput(playerListener);
                listenerAttached = true;
            }
            // Volume is set to 0 each time this stage runs, whatever volume was saved.
            this.player.setVolume(0.0F);
            int resumeWindow = this.playbackInfo.window;
            // With a saved state, the player seeks to the stored window and position, for example
            // window 2 at 15000 ms.
            if (resumeWindow != -1) {
                this.player.seekTo(
                        resumeWindow,
                        playbackInfo.position);
            }
            // The position is reset only when no window is saved, so a seek made just above is
            // kept.
            player.setMediaSource(this.mediaSource, this.playbackInfo.window == -1);
            prepared = true;
        }
    }

    /**
     * Does nothing without a player or while it is idle, so the last saved state stays as it was.
     */
    public final void savePlaybackState() {
        if (this.player != null) {
            int playbackState = player.getPlaybackState();
            // 1 is the idle state.
            if (playbackState != 1) {
                playbackInfo.window = this.player.getCurrentWindowIndex();
                // The position is clamped at 0; for a window that cannot be seeked, ExoPlayer's
                // unset-time constant is stored instead.
                playbackInfo.position =
                        this.player.isCurrentWindowSeekable()
                                ? Math.max(0L, this.player.getCurrentPosition())
                                : -9223372036854775807L;
                PlaybackEvent volumeInfo;
                if (this.player instanceof VolumeAwarePlayer) {
                    PlaybackEvent current = ((VolumeAwarePlayer) this.player).volumeInfo;
                    // A new PlaybackEvent is built, so later changes to the player's own object leave
                    // the saved state as it is.
                    volumeInfo = new PlaybackEvent(current.level, current.muted);
                } else {
                    // Without volume tracking, muted is derived from the level, so 0.0 gives true
                    // and 0.4 gives false.
                    float volume = this.player.getVolume();
                    volumeInfo = new PlaybackEvent(volume, volume == 0.0F);
                }
                playbackInfo.volume = volumeInfo;
            }
        }
    }
}

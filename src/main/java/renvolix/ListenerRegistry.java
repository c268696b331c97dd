package renvolix;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

import im.ene.toro.widget.Container;

/**
 * The playback base of a video-list row: the row's player host, the Container it plays in while
 * attached, the handler on which player state messages reach the primary listener and the
 * registered callbacks, and the playback's error and volume listener sets.
 */
public abstract class ListenerRegistry {
    public final VideoPlayerHost host;
    public final Handler handler;
    public Container container;
    public ListenerSet2 stateListener;
    public VolumeChangeListeners volumeListener;
    private final CopyOnWriteArraySet<VideoPlayerHost.PlaybackCallbacks> listeners = new CopyOnWriteArraySet<>();

    /** Keeps the host's view awake while it plays. */
    public final PrimaryPlaybackListener primaryListener = new PrimaryPlaybackListener() {
        @Override
        public void onPlaying() {
            host.getPlayerView().setKeepScreenOn(true);
        }

        @Override
        public void onPaused() {
            host.getPlayerView().setKeepScreenOn(false);
        }

        @Override
        public void onCompleted() {
            host.getPlayerView().setKeepScreenOn(false);
        }
    };

    public ListenerRegistry(VideoPlayerHost host) {
        this.host = host;
        this.handler = new Handler(Looper.getMainLooper(), new MessageDispatcher(this));
    }

    public final CopyOnWriteArraySet<VideoPlayerHost.PlaybackCallbacks> getListeners() {
        return listeners;
    }

    /** Attaches the playback to its container and prepares it from the given state. */
    public final void initialize(Container container, PlaybackInfo playbackInfo) {
        this.container = container;
        initialize(playbackInfo);
    }

    protected abstract void initialize(PlaybackInfo playbackInfo);

    public abstract PlaybackInfo copyState();

    public abstract void play();

    public abstract void mute();

    public abstract void release();
}

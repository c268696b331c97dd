package renvolix;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import com.google.android.exoplayer2.Timeline;

/**
 * Fans each callback out to every registered observer. Copy-on-write iteration walks a snapshot,
 * so observers added or removed during a callback do not affect the current pass and cause no
 * ConcurrentModificationException. An exception from one observer stops delivery to the rest.
 * Every element must be a StatusObserver, or the cast fails.
 */
public class PlayerListenerSet extends CopyOnWriteArraySet implements StatusObserver {
    @Override // renvolix.StatusObserver
    public final void onAudioSessionChanged(int i) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onAudioSessionChanged(i);
        }
    }

    @Override // renvolix.StatusObserver
    public final void onSeekProcessed() {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onSeekProcessed();
        }
    }

    @Override // renvolix.StatusObserver
    public void onPlayerStateChanged(int i, boolean z) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onPlayerStateChanged(i, z);
        }
    }

    @Override // renvolix.StatusObserver
    public final void onLoadingChanged(boolean z) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onLoadingChanged(z);
        }
    }

    @Override // renvolix.StatusObserver
    public final void onTracksChanged(ParcelableItemArray parcelableItemArray, ElementList2 elementList2) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onTracksChanged(parcelableItemArray, elementList2);
        }
    }

    @Override // renvolix.StatusObserver
    public final void onProgressChanged(int i, float f, int i2, int i3) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onProgressChanged(i, f, i2, i3);
        }
    }

    @Override // renvolix.StatusObserver
    public void onFinished() {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onFinished();
        }
    }

    @Override // renvolix.StatusObserver
    public final void onCues(List list) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onCues(list);
        }
    }

    @Override // renvolix.StatusObserver
    public final void onTimelineChanged(Timeline timeline, int i) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onTimelineChanged(timeline, i);
        }
    }

    @Override // renvolix.StatusObserver
    public final void onPlaybackParametersChanged(PlaybackSpeedParams playbackSpeedParams) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onPlaybackParametersChanged(playbackSpeedParams);
        }
    }

    @Override // renvolix.StatusObserver
    public final void onRepeatModeChanged(int i) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onRepeatModeChanged(i);
        }
    }

    @Override // renvolix.StatusObserver
    public final void onMetadata(RendererException rendererException) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onMetadata(rendererException);
        }
    }

    @Override // renvolix.StatusObserver
    public final void onPlayerError(Metadata metadata) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onPlayerError(metadata);
        }
    }

    @Override // renvolix.StatusObserver
    public final void onShuffleModeChanged(boolean z) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onShuffleModeChanged(z);
        }
    }
}

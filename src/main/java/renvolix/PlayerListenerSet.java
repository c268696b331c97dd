/*
 * Forwards each player event to every StatusObserver in this set, in insertion order, with the
 * arguments unchanged. Because the set is a CopyOnWriteArraySet, each dispatch walks a snapshot.
 * Observers can therefore add or remove members during a callback without
 * ConcurrentModificationException, and such changes apply from the next event. Adding an equal
 * observer twice has no effect.
 */
package renvolix;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Members are stored untyped and cast to StatusObserver at dispatch time, so adding any other
 * object makes the next event throw ClassCastException.
 */
public class PlayerListenerSet extends CopyOnWriteArraySet implements StatusObserver {
    @Override // renvolix.StatusObserver
    public final void onAudioSessionIdChanged(int i) {
        Iterator it = iterator();
        // An exception from one observer ends the loop, so observers after it miss that event.
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onAudioSessionIdChanged(i);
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
    public void onPlayerStateChanged(boolean z, int i) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onPlayerStateChanged(z, i);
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
    public final void onTracksChanged(TrackGroupArray parcelableItemArray, TrackSelectionArray elementList2) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onTracksChanged(parcelableItemArray, elementList2);
        }
    }

    @Override // renvolix.StatusObserver
    public final void onVideoSizeChanged(int i, int i2, int i3, float f) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onVideoSizeChanged(i, i2, i3, f);
        }
    }

    @Override // renvolix.StatusObserver
    public void onRenderedFirstFrame() {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onRenderedFirstFrame();
        }
    }

    @Override // renvolix.StatusObserver
    public final void onCues(List list) {
        // With an empty set, every method here returns at once. The list is passed on as the same
        // object, so an observer that changes it changes what later observers see.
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
    public final void onPlaybackParametersChanged(PlaybackParameters playbackSpeedParams) {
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
    public final void onMetadata(Metadata rendererException) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onMetadata(rendererException);
        }
    }

    @Override // renvolix.StatusObserver
    public final void onPlayerError(ExoPlaybackException metadata) {
        // Errors travel like any other event: the set neither keeps nor rethrows the exception
        // object.
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onPlayerError(metadata);
        }
    }

    @Override // renvolix.StatusObserver
    public final void onShuffleModeEnabledChanged(boolean z) {
        Iterator it = iterator();
        while (it.hasNext()) {
            ((StatusObserver) it.next()).onShuffleModeEnabledChanged(z);
        }
    }
}

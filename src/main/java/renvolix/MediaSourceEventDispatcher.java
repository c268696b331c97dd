/*
 * Turns media load progress into MediaLoadData and delivers it to every registered listener on
 * that listener's own handler. Each dispatchX method converts millisecond times with
 * toAdjustedTimeUs, builds the MediaLoadData and calls the matching XEvent method, which walks the
 * listener list and posts one runnable per listener through Util.postOrRun. The Simple variants
 * fill in unknown track details and unset times before taking the same path.
 */
package renvolix;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class MediaSourceEventDispatcher {

    /**
     * Holds ListenerAndHandler entries; a CopyOnWriteArrayList lets dispatch iterate a snapshot
     * while other threads add or remove listeners without ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final MediaPeriodId mediaSourceInfo;
    /**
     * Added, in microseconds, to every converted time that is set.
     */
    public final long windowOffsetUs;

    public MediaSourceEventDispatcher() {
        this(new CopyOnWriteArrayList(), 0, null, 0L);
    }

    public final long toAdjustedTimeUs(long timeMs) {
        // C.msToUs keeps the unset marker (C.TIME_UNSET, -9223372036854775807) and otherwise
        // multiplies by 1000; the check stops the offset being added to an unset time. Example:
        // 2000 ms with a 500000 us offset gives 2000000 + 500000 = 2500000 us.
        long realTimeMs = com.google.android.exoplayer2.C.msToUs(timeMs);
        return realTimeMs == -9223372036854775807L ? -9223372036854775807L : windowOffsetUs + realTimeMs;
    }

    public final void dispatchLoadStarted(int dataType, com.google.android.exoplayer2.Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs) {
        // The end time is passed as the unset marker directly, so only the start time is
        // converted.
        dispatchEvent(new MediaLoadData(1, dataType, trackFormat, trackSelectionReason, trackSelectionData, toAdjustedTimeUs(mediaStartTimeMs), -9223372036854775807L));
    }

    public final void dispatchEvent(MediaLoadData mediaLoadData) {
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ListenerAndHandler listenerHolder = (ListenerAndHandler) iterator.next();
            final MediaSourceEventListener listener = listenerHolder.listener;
            // postOrRun runs the runnable at once when already on the handler's thread and posts
            // it otherwise, so delivery is synchronous or deferred depending on the caller's
            // thread.
            com.google.android.exoplayer2.util.Util.postOrRun(listenerHolder.handler,
                    new DispatchRunnable(this, listener, 29, mediaLoadData));
        }

    }

    public final void dispatchLoadCompleted(HeaderMap loadEventInfo, int dataType, int trackType, com.google.android.exoplayer2.Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        dispatchLoadCompletedEvent(loadEventInfo, new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, toAdjustedTimeUs(mediaStartTimeMs), toAdjustedTimeUs(mediaEndTimeMs)));
    }

    public final void dispatchLoadCompletedEvent(HeaderMap headerMap, MediaLoadData mediaLoadData) {
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ListenerAndHandler listenerHolder = (ListenerAndHandler) iterator.next();
            final MediaSourceEventListener listener = listenerHolder.listener;
            // The last argument is what separates this completed path from the canceled (0) and
            // upstream-discarded (2) paths that also use LoadEventRunnable.
            com.google.android.exoplayer2.util.Util.postOrRun(listenerHolder.handler,
                    new LoadEventRunnable(this, listener, headerMap, mediaLoadData, 1));
        }

    }

    public final void dispatchLoadCompletedSimple(HeaderMap headerMap, int dataType) {
        // Track type -1, no format, reason 0 and no selection data; both times are the unset
        // marker, which toAdjustedTimeUs returns unchanged instead of adding windowOffsetUs.
        this.dispatchLoadCompleted(headerMap, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    public final void dispatchLoadCanceled(HeaderMap loadEventInfo, int dataType, int trackType, com.google.android.exoplayer2.Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        dispatchLoadCanceledEvent(loadEventInfo, new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, toAdjustedTimeUs(mediaStartTimeMs), toAdjustedTimeUs(mediaEndTimeMs)));
    }

    public final void dispatchLoadCanceledEvent(HeaderMap headerMap, MediaLoadData mediaLoadData) {
        Iterator listenerIterator = listeners.iterator();

        while (listenerIterator.hasNext()) {
            ListenerAndHandler listenerHolder = (ListenerAndHandler) listenerIterator.next();
            final MediaSourceEventListener listener = listenerHolder.listener;
            com.google.android.exoplayer2.util.Util.postOrRun(listenerHolder.handler,
                    new LoadEventRunnable(this, listener, headerMap,
                            mediaLoadData, 0));
        }

    }

    public final void dispatchLoadError(HeaderMap loadEventInfo, int dataType, int trackType, com.google.android.exoplayer2.Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, IOException exception, boolean wasCanceled) {
        // The exception and wasCanceled flag are not part of MediaLoadData; they travel alongside
        // it to each listener's LoadErrorRunnable.
        dispatchLoadErrorEvent(loadEventInfo, new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, toAdjustedTimeUs(mediaStartTimeMs), toAdjustedTimeUs(mediaEndTimeMs)), exception, wasCanceled);
    }

    public final void dispatchLoadErrorSimple(HeaderMap headerMap, int dataType, IOException exception, boolean wasCanceled) {
        // Same defaults as dispatchLoadCompletedSimple, with the error details passed through.
        this.dispatchLoadError(headerMap, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, exception, wasCanceled);
    }

    public final void dispatchLoadErrorEvent(HeaderMap headerMap, final MediaLoadData mediaLoadData, final IOException exception, final boolean wasCanceled) {
        Iterator listenerIterator = listeners.iterator();

        while (listenerIterator.hasNext()) {
            ListenerAndHandler listenerHolder = (ListenerAndHandler) listenerIterator.next();
            final MediaSourceEventListener listener = listenerHolder.listener;
            // Every listener receives the same MediaLoadData and exception instances.
            com.google.android.exoplayer2.util.Util.postOrRun(listenerHolder.handler,
                    new LoadErrorRunnable(this, listener, headerMap, mediaLoadData, exception, wasCanceled));
        }

    }

    public final void dispatchUpstreamDiscarded(HeaderMap loadEventInfo, int dataType, int trackType, com.google.android.exoplayer2.Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        dispatchUpstreamDiscardedEvent(loadEventInfo, new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, toAdjustedTimeUs(mediaStartTimeMs), toAdjustedTimeUs(mediaEndTimeMs)));
    }

    public final void dispatchUpstreamDiscardedEvent(HeaderMap headerMap, MediaLoadData mediaLoadData) {
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ListenerAndHandler listenerHolder = (ListenerAndHandler) iterator.next();
            final MediaSourceEventListener listener = listenerHolder.listener;
            com.google.android.exoplayer2.util.Util.postOrRun(listenerHolder.handler,
                    new LoadEventRunnable(this, listener, headerMap,
                            mediaLoadData, 2));
        }

    }

    public final void dispatchDownstreamFormatChanged(MediaLoadData mediaLoadData) {
        final MediaPeriodId mediaSourceInfo = this.mediaSourceInfo;
        // getClass() throws NullPointerException when mediaSourceInfo is null, so this method
        // needs a dispatcher built with a MediaPeriodId; the no-argument constructor leaves it
        // null. Reading the field once into a local gives every runnable the same value.
        mediaSourceInfo.getClass();
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ListenerAndHandler listenerHolder = (ListenerAndHandler) iterator.next();
            final MediaSourceEventListener listener = listenerHolder.listener;
            com.google.android.exoplayer2.util.Util.postOrRun(listenerHolder.handler,
                    new DispatchRunnable5(this, listener,
                            mediaSourceInfo, mediaLoadData, 15));
        }

    }

    public MediaSourceEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodId mediaSourceInfo, long windowOffsetUs) {
        // Stores the caller's list itself, so later changes to that list change who receives
        // events.
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaSourceInfo = mediaSourceInfo;
        this.windowOffsetUs = windowOffsetUs;
    }
}

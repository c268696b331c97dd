package renvolix;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.List;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsCollector implements Analytics.Listener, ResponseCallback, BandwidthTracker.Listener {
    public com.google.android.exoplayer2.Player player;
    public MediaSource mediaSource;
    public boolean pendingSeek;
    public ListenerSet listeners;
    public final Timeline.Period period;
    public final PlaybackTimelineState window;
    public final NetworkComponent mediaPeriodQueueTracker;
    public final SparseArray eventTimes;

    public AnalyticsCollector() {
        int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
        Looper myLooper = Looper.myLooper();
        Looper looper = myLooper == null ? Looper.getMainLooper() : myLooper;
        BillingResponseHandler2 iterationHandler = new BillingResponseHandler2(19);
        com.google.android.exoplayer2.util.Clock clock = com.google.android.exoplayer2.util.Clock.DEFAULT;
        this.listeners = new ListenerSet(looper, clock, iterationHandler);
        this.period = new Timeline.Period();
        this.window = new PlaybackTimelineState();
        NetworkComponent tracker = new NetworkComponent();
        tracker.period = this.period;
        SequenceCursor emptyCursor = ImmutableSequence.EMPTY_CURSOR;
        tracker.mediaPeriodQueue = ArraySequence.EMPTY;
        tracker.timelines = ArrayTable.EMPTY;
        this.mediaPeriodQueueTracker = tracker;
        this.eventTimes = new SparseArray<>();
    }

    public final AnalyticsListener.EventTime generateCurrentEventTime() {
        return generateEventTime((MediaPeriodId) this.mediaPeriodQueueTracker.currentMediaPeriod);
    }

    public final AnalyticsListener.EventTime generateEventTime(MediaPeriodId slot) {
        if (this.player == null) {
            throw null;
        }
        Timeline timeline = slot == null ? null : (Timeline) ((ArrayTable) this.mediaPeriodQueueTracker.timelines).get(slot);
        if (slot != null && timeline != null) {
            return generateEventTimeInternal(timeline, timeline.getPeriodByUid(slot.periodUid, this.period).windowIndex, slot);
        }
        int windowIndex = this.player.getCurrentWindowIndex();
        Timeline currentTimeline = this.player.getCurrentTimeline();
        return generateEventTimeInternal(windowIndex >= currentTimeline.getWindowCount() ? Timeline.EMPTY : currentTimeline, windowIndex, null);
    }

    public final AnalyticsListener.EventTime generateEventTimeForMediaPeriod(int i, MediaPeriodId slot) {
        if (this.player != null) {
            Timeline timeline = Timeline.EMPTY;
            if (slot != null) {
                return ((Timeline) ((ArrayTable) this.mediaPeriodQueueTracker.timelines).get(slot)) != null ? generateEventTime(slot) : generateEventTimeInternal(timeline, i, slot);
            } else {
                Timeline currentTimeline = this.player.getCurrentTimeline();
                return generateEventTimeInternal(i < currentTimeline.getWindowCount() ? currentTimeline : timeline, i, null);
            }
        } else {
            throw null;
        }
    }

    public final AnalyticsListener.EventTime generateEventTimeInternal(Timeline timeline, int i, MediaPeriodId slot) {
        MediaPeriodId mediaPeriod = timeline.isEmpty() ? null : slot;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean isCurrent = timeline.equals(this.player.getCurrentTimeline()) && i == this.player.getCurrentWindowIndex();
        long position = 0;
        if (mediaPeriod != null && mediaPeriod.isAd()) {
            if (isCurrent && this.player.getCurrentAdGroupIndex() == mediaPeriod.adGroupIndex && this.player.getCurrentAdIndexInAdGroup() == mediaPeriod.adIndexInAdGroup) {
                position = this.player.getCurrentPosition();
            }
        } else if (isCurrent) {
            position = this.player.getContentPosition();
        } else if (!timeline.isEmpty()) {
            position = com.google.android.exoplayer2.C.usToMs(timeline.getWindow(i, this.window, 0L).defaultPositionUs);
        }
        MediaPeriodId currentMediaPeriod = (MediaPeriodId) this.mediaPeriodQueueTracker.currentMediaPeriod;
        return new AnalyticsListener.EventTime(elapsedRealtime, timeline, i, mediaPeriod, position, this.player.getCurrentTimeline(), this.player.getCurrentWindowIndex(), currentMediaPeriod, this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
    }

    public final AnalyticsListener.EventTime generateReadingEventTime() {
        return generateEventTime((MediaPeriodId) this.mediaPeriodQueueTracker.readingMediaPeriod);
    }

    public final void sendEvent(AnalyticsListener.EventTime eventTime, int i, Callback7 event) {
        this.eventTimes.put(i, eventTime);
        ListenerSet listenerSet = this.listeners;
        listenerSet.queueEvent(i, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
        AnalyticsListener.EventTime generateCurrentEventTime = generateCurrentEventTime();
        sendEvent(generateCurrentEventTime, -1, new RepeatModeListener(generateCurrentEventTime, z, i));
    }

    @Override
    public final void onRenderedFirstFrame() {
        sendEvent(generateCurrentEventTime(), -1, new BillingResponseHandler2(26));
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
        sendEvent(generateCurrentEventTime(), 7, new BillingResponseHandler2(7));
    }

    @Override
    public final void onAvailableCommandsChanged(KeyWrapper keyWrapper) {
        sendEvent(generateCurrentEventTime(), 14, new BillingResponseHandler2(28));
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        sendEvent(generateCurrentEventTime(), 5, new BillingResponseHandler2(20));
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
        sendEvent(generateCurrentEventTime(), 10, new BillingResponseHandler2(23));
    }

    @Override
    public final void onTracksChanged(ParcelableItemArray trackGroups, ElementList2 selections) {
        sendEvent(generateCurrentEventTime(), 2, new BillingResponseHandler2(9));
    }

    @Override
    public final void onPositionDiscontinuity(int i, CompositeKey oldPosition, CompositeKey newPosition) {
        if (i == 1) {
            this.pendingSeek = false;
        }
        com.google.android.exoplayer2.Player currentPlayer = this.player;
        if (currentPlayer == null) {
            throw null;
        }
        NetworkComponent tracker = this.mediaPeriodQueueTracker;
        tracker.currentMediaPeriod = NetworkComponent.findMatching(currentPlayer, (ImmutableSequence) tracker.mediaPeriodQueue, (MediaPeriodId) tracker.playingMediaPeriod, (Timeline.Period) tracker.period);
        sendEvent(generateCurrentEventTime(), 12, new BillingResponseHandler2(21));
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
        sendEvent(generateReadingEventTime(), 1017, new BillingResponseHandler2(16));
    }

    @Override
    public final void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
        AnalyticsListener.EventTime generateReadingEventTime = generateReadingEventTime();
        sendEvent(generateReadingEventTime, 1028, new TaggedDispatcher(generateReadingEventTime, videoSize, 7));
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
        sendEvent(generateReadingEventTime(), 1029, new BillingResponseHandler2(18));
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int i) {
        com.google.android.exoplayer2.Player currentPlayer = this.player;
        if (currentPlayer == null) {
            throw null;
        }
        NetworkComponent tracker = this.mediaPeriodQueueTracker;
        tracker.currentMediaPeriod = NetworkComponent.findMatching(currentPlayer, (ImmutableSequence) tracker.mediaPeriodQueue, (MediaPeriodId) tracker.playingMediaPeriod, (Timeline.Period) tracker.period);
        tracker.onTimelineChanged(currentPlayer.getCurrentTimeline());
        sendEvent(generateCurrentEventTime(), 0, new BillingResponseHandler2(11));
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackSpeedParams playbackParams) {
        sendEvent(generateCurrentEventTime(), 13, new BillingResponseHandler2(29));
    }

    @Override
    public final void onRepeatModeChanged(int i) {
        sendEvent(generateCurrentEventTime(), 9, new BillingResponseHandler2(5));
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        sendEvent(generateCurrentEventTime(), 1, new BillingResponseHandler2(6));
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
        sendEvent(generateCurrentEventTime(), 4, new BillingResponseHandler2(15));
    }

    @Override
    public final void onPlayWhenReadyChanged(int i, boolean z) {
        sendEvent(generateCurrentEventTime(), 6, new BillingResponseHandler2(27));
    }

    @Override
    public final void onVolumeChanged(float f) {
        sendEvent(generateReadingEventTime(), 1019, new BillingResponseHandler2(14));
    }

    @Override
    public final void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException rendererException) {
        PeriodKey periodKey;
        AnalyticsListener.EventTime generateEventTime;
        if ((rendererException instanceof com.google.android.exoplayer2.ExoPlaybackException) && (periodKey = rendererException.mediaPeriodId) != null) {
            generateEventTime = generateEventTime(new MediaPeriodId(periodKey));
        } else {
            generateEventTime = null;
        }
        sendEvent(generateEventTime == null ? generateCurrentEventTime() : generateEventTime, 11, new BillingResponseHandler2(8));
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        sendEvent(generateCurrentEventTime(), 1007, new BillingResponseHandler2(3));
    }

    @Override
    public final void onMediaMetadataChanged(TextMetadata textMetadata) {
        sendEvent(generateCurrentEventTime(), 15, new BillingResponseHandler2(13));
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        sendEvent(generateCurrentEventTime(), 8, new BillingResponseHandler2(24));
    }

    @Override
    public final void onStaticMetadataChanged(List list) {
        AnalyticsListener.EventTime generateCurrentEventTime = generateCurrentEventTime();
        sendEvent(generateCurrentEventTime, 3, new TaggedDispatcher(generateCurrentEventTime, list, 8));
    }

    @Override
    public final void onResponseCompleted(int i, MediaPeriodId slot, HeaderMap headerMap, MediaLoadData requestInfo) {
        sendEvent(generateEventTimeForMediaPeriod(i, slot), 1001, new BillingResponseHandler2(14));
    }

    @Override
    public final void onRequestStarted(int i, MediaPeriodId slot, HeaderMap headerMap, MediaLoadData requestInfo) {
        sendEvent(generateEventTimeForMediaPeriod(i, slot), 1000, new BillingResponseHandler2(11));
    }

    @Override
    public final void onRetry(int i, MediaPeriodId slot, MediaLoadData requestInfo) {
        sendEvent(generateEventTimeForMediaPeriod(i, slot), 1005, new BillingResponseHandler2(4));
    }

    @Override
    public final void onRequestFailed(int i, MediaPeriodId slot, HeaderMap headerMap, MediaLoadData requestInfo, IOException iOException, boolean z) {
        AnalyticsListener.EventTime generateEventTimeForMediaPeriod = generateEventTimeForMediaPeriod(i, slot);
        sendEvent(generateEventTimeForMediaPeriod, 1003, new TaggedDispatcher(generateEventTimeForMediaPeriod, headerMap, requestInfo, iOException, z));
    }

    @Override
    public final void onRequestSucceeded(int i, MediaPeriodId slot, HeaderMap headerMap, MediaLoadData requestInfo) {
        sendEvent(generateEventTimeForMediaPeriod(i, slot), 1002, new BillingResponseHandler2(12));
    }

    @Override
    public final void onCancel(int i, MediaPeriodId slot, MediaLoadData requestInfo) {
        sendEvent(generateEventTimeForMediaPeriod(i, slot), 1004, new BillingResponseHandler2(25));
    }
}

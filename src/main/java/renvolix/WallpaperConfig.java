/*
 * Media source for one item that creates WallpaperPeriod instances and publishes a timeline built
 * from its own duration, seekable and dynamic fields. prepareSourceInternal stores the transfer
 * listener, prepares the load-error policy and publishes a first timeline wrapped as pending. The
 * first updateTimeline call replaces that timeline with reported values. Each created period gets
 * a fresh data source, and releasePeriod tears its state down.
 */
package renvolix;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WallpaperConfig extends MediaSourceBase {

    public final PlaybackConfig localConfiguration;
    public final MediaItem mediaItem;
    public final Renderer.RendererListener dataSourceFactory;
    public final ExtractorSource.Factory mediaSourceFactory;
    public final Filter loadErrorPolicy;
    public final ChunkHolder drmSessionManager;
    public final int continueLoadingCheckIntervalBytes;

    public boolean timelinePending;
    public long durationUs;
    public boolean seekable;
    public boolean dynamic;
    public TransferListener transferListener;

    public WallpaperConfig(MediaItem mediaItem, Renderer.RendererListener dataSourceFactory, MultiTypeCallbackAdapter mediaSourceFactory, Filter loadErrorPolicy, StoryApi drmSessionManager, int continueLoadingCheckIntervalBytes) {
        // Construction fails with a NullPointerException when mediaItem.b is null. That value's
        // uri is given to every period.
        this.localConfiguration = Objects.requireNonNull(mediaItem.b);
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.mediaSourceFactory = mediaSourceFactory;
        this.loadErrorPolicy = loadErrorPolicy;
        this.drmSessionManager = drmSessionManager;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        // Starting pending with the unset-duration sentinel makes the first updateTimeline call
        // republish even when its values match these defaults.
        timelinePending = true;
        durationUs = -9223372036854775807L;
    }

    @Override
    public final MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public final PlaybackPeriod createPeriod(Slot id, Marker12 allocator, long startPositionUs) {
        // Each period gets its own data source. The transfer listener is attached only once
        // prepareSourceInternal has stored one.
        Renderer dataSource = dataSourceFactory.l();
        if (transferListener != null) {
            dataSource.c(transferListener);
        }
        ExtractorSetFactory extractorSetFactory =
                (ExtractorSetFactory) ((MultiTypeCallbackAdapter) mediaSourceFactory).extractorSetFactory;
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) drmEventDispatcher.listeners;
        return new WallpaperPeriod(
                localConfiguration.uri,
                dataSource,
                new ExtractorAdapter(extractorSetFactory),
                loadErrorPolicy,
                new DrmEventDispatcher(listeners, 0, id, 1),
                drmSessionManager,
                createEventDispatcher(id),
                this,
                allocator,
                continueLoadingCheckIntervalBytes);
    }

    @Override
    public final void releasePeriod(PlaybackPeriod mediaPeriod) {
        WallpaperPeriod wallpaperPeriod = (WallpaperPeriod) mediaPeriod;
        // Sample queues are reset only for a prepared period. The loader, handler and callback are
        // released in either case.
        if (wallpaperPeriod.prepared) {
            for (SampleQueue sampleQueue : wallpaperPeriod.sampleQueues) {
                sampleQueue.h();
                Request request = sampleQueue.i;
                if (request != null) {
                    request.addCallback(sampleQueue.e);
                    sampleQueue.i = null;
                    sampleQueue.h = null;
                }
            }
        }
        wallpaperPeriod.loader.release(wallpaperPeriod);
        wallpaperPeriod.handler.removeCallbacksAndMessages(null);
        wallpaperPeriod.callback = null;
        wallpaperPeriod.released = true;
    }

    /**
     * The timeline is built locally in refreshSourceInfo, so there is no refresh error to rethrow.
     */
    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        // Do nothing.
    }

    @Override
    public final void prepareSourceInternal(TransferListener mediaTransferListener) {
        // The listener is stored before publishing, so periods created after preparation attach
        // it.
        transferListener = mediaTransferListener;
        loadErrorPolicy.prepare();
        refreshSourceInfo();
    }

    @Override
    public final void releaseSourceInternal() {
        loadErrorPolicy.release();
    }

    public final void refreshSourceInfo() {
        Timeline timeline = new com.google.android.exoplayer2.source.b(
                durationUs,
                durationUs,
                0,
                0,
                seekable,
                false,
                dynamic,
                null,
                mediaItem
        );
        // While pending, the timeline is wrapped in TimelineWrapper with argument 1. After the
        // first accepted update it is published as is.
        publishTimeline(timelinePending ? new TimelineWrapper(timeline, 1) : timeline);
    }

    public final void updateTimeline(long durationUs, boolean seekable, boolean dynamic) {
        // This sentinel value means the duration is unset, so the current one is kept.
        if (durationUs == -9223372036854775807L) {
            // The parameter shadows the field. For example, an unset duration after 5000000 keeps
            // 5000000 and changes only the flags.
            durationUs = this.durationUs;
        }
        // Once the pending timeline has been replaced, identical reports publish nothing.
        if (!timelinePending
                && this.durationUs == durationUs
                && this.seekable == seekable
                && this.dynamic == dynamic) {
            return;
        }
        this.durationUs = durationUs;
        this.seekable = seekable;
        this.dynamic = dynamic;
        // Clearing the flag before refreshing makes this timeline and all later ones publish
        // unwrapped.
        timelinePending = false;
        refreshSourceInfo();
    }

}

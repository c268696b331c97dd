package renvolix;

import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.source.chunk.ChunkSampleStream;

public final class SampleStream implements ReadableSampleStream {
    public boolean published;
    public final ChunkSampleStream source;
    public final ChunkSampleStream loader;
    public final SampleQueue sampleQueue;
    public final int trackIndex;
    public SampleStream(ChunkSampleStream loader, ChunkSampleStream source, SampleQueue sampleQueue, int trackIndex) {
        this.source = loader;
        this.loader = source;
        this.sampleQueue = sampleQueue;
        this.trackIndex = trackIndex;
    }

    @Override
    public final void maybeThrowError() {
    }

    public final void maybeNotifyDownstream() {
        if (!published) {
            ChunkSampleStream loader = source;
            MediaSourceEventDispatcher dispatcher = loader.eventDispatcher;
            int[] trackTypes = loader.embeddedTrackTypes;
            int i = trackIndex;
            dispatcher.dispatchLoadStarted(trackTypes[i], loader.embeddedTrackFormats[i], 0, null, loader.lastSeekPositionUs);
            published = true;
        }
    }

    @Override
    public final int skipData(long positionUs) {
        ChunkSampleStream parent = source;
        if (parent.isPendingReset()) {
            return 0;
        }
        boolean loadingFinished = parent.loadingFinished;
        SampleQueue sampleQueue = this.sampleQueue;
        int skipCount = sampleQueue.getSkipCount(positionUs, loadingFinished);
        TrackChunk trackChunk = parent.canceledChunk;
        if (trackChunk != null) {
            skipCount = Math.min(skipCount, trackChunk.offsetAt(trackIndex + 1) - sampleQueue.getReadIndex());
        }
        sampleQueue.skip(skipCount);
        if (skipCount > 0) {
            maybeNotifyDownstream();
        }
        return skipCount;
    }

    @Override
    public final int readData(ResourceHelper resourceHelper, InputBuffer inputBuffer, int i) {
        ChunkSampleStream parent = source;
        if (parent.isPendingReset()) {
            return -3;
        }
        TrackChunk trackChunk = parent.canceledChunk;
        SampleQueue sampleQueue = this.sampleQueue;
        if (trackChunk == null || trackChunk.offsetAt(trackIndex + 1) > sampleQueue.getReadIndex()) {
            maybeNotifyDownstream();
            return sampleQueue.read(resourceHelper, inputBuffer, i, parent.loadingFinished);
        }
        return -3;
    }

    @Override
    public final boolean isReady() {
        ChunkSampleStream parent = source;
        return !parent.isPendingReset() && sampleQueue.isReady(parent.loadingFinished);
    }
}

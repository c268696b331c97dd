package renvolix;

import java.io.IOException;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class ProgressiveMediaLoader extends TrackChunk {
    public final int chunkCount;
    public final long timeOffsetUs;
    public final ExtractorHolder extractorHolder;
    public long position;
    public volatile boolean loadCanceled;
    public boolean loadCompleted;

    public ProgressiveMediaLoader(
            Renderer mediaChunkManager,
            DataSpec dataSpec,
            TrackFormat primaryTrackFormat,
            int primaryTrackSelectionReason,
            Object primaryTrackSelectionData,
            long startUs,
            long endUs,
            long chunkIndex,
            long seekTimeUs,
            long seekPosition,
            int copyLengthFromLeft,
            long timeOffset,
            ExtractorHolder extractorHolder) {
        super(
                mediaChunkManager,
                dataSpec,
                primaryTrackFormat,
                primaryTrackSelectionReason,
                primaryTrackSelectionData,
                startUs,
                endUs,
                chunkIndex,
                seekTimeUs,
                seekPosition);
        this.chunkCount = copyLengthFromLeft;
        this.timeOffsetUs = timeOffset;
        this.extractorHolder = extractorHolder;
    }

    @Override
    public final long getNextChunkIndex() {
        return chunkCount + chunkIndex;
    }

    @Override
    public final boolean isLoadFinished() {
        return this.loadCompleted;
    }

    @Override
    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    @Override
    public final void load() throws IOException {
        if (this.position == 0) {
            ChunkOutput trackOutputProviders = this.owner;
            kotlin.jvm.internal.Intrinsics.checkNotNull(trackOutputProviders);
            // -9223372036854775807L marks an unset time and is passed through unchanged
            long startPositionUs = this.clipStartTimeUs == -9223372036854775807L ? -9223372036854775807L : this.clipStartTimeUs - this.timeOffsetUs;
            long endPositionUs = this.clipEndTimeUs == -9223372036854775807L ? -9223372036854775807L : this.clipEndTimeUs - this.timeOffsetUs;
            long offsetUs = this.timeOffsetUs;
            SampleQueue[] sampleQueues = trackOutputProviders.sampleQueues;
            for (SampleQueue sampleQueue : sampleQueues) {
                if (sampleQueue.timestampOffsetUs != offsetUs) {
                    sampleQueue.timestampOffsetUs = offsetUs;
                    sampleQueue.formatAdjustmentRequired = true;
                }
            }
            ((BundledExtractorHolder) this.extractorHolder).init(trackOutputProviders, startPositionUs, endPositionUs);
        }

        try {
            // Create and open the input.
            // 创建并打开输入流
            // Resume from the bytes already read.
            DataSpec loadDataSpec = this.dataSpec.subrange(this.position);
            DataExtractorInput input = new DataExtractorInput(this.dataSource, loadDataSpec.position, this.dataSource.open(loadDataSpec));

            try {
                // Load and decode the sample data.
                // 加载和解码采样数据。
                while (true) {
                    if (this.loadCanceled) {
                        break;
                    } else {
                        int result = ((BundledExtractorHolder) this.extractorHolder).extractor.read(input, BundledExtractorHolder.POSITION_HOLDER);

                        Checks.checkState(result != 1);
                        if (result != 0) {
                            break;
                        }
                    }
                }
            } finally {
                this.position = input.position - this.dataSpec.position;
            }
        } finally {
            StreamUtils.closeQuietly(this.dataSource);
        }
        this.loadCompleted = !this.loadCanceled;
    }
}

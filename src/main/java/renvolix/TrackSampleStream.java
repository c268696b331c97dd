/*
 * Sample stream for one track group of a SampleStreamWrapper. bindSampleQueue claims the group's
 * sample queue once, and the read, skip, readiness and error calls then go through that queue. The
 * wrapper's mediaChunks list is shared with other streams: readData trims consumed chunks from its
 * front and reports format changes downstream. state holds the claimed queue index, or a negative
 * marker that starts at -1 and is replaced when binding fails.
 */
package renvolix;

import java.util.ArrayList;
import java.util.Iterator;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;

public final class TrackSampleStream implements SampleStream {

    public final SampleStreamWrapper owner;
    public final int trackGroupIndex;

    /**
     * Starts at -1; bindSampleQueue replaces it with a queue index or a negative marker, and
     * nothing else in this class changes it.
     */
    public int state;

    public TrackSampleStream(SampleStreamWrapper owner, int trackGroupIndex) {
        this.owner = owner;
        this.trackGroupIndex = trackGroupIndex;
        this.state = -1;
    }

    public final void bindSampleQueue() {
        // checkState throws IllegalStateException on a second bind, because state is no longer -1.
        com.google.android.exoplayer2.util.Assertions.checkState(this.state == -1);
        SampleStreamWrapper wrapper = this.owner;
        wrapper.assertIsPrepared();
        wrapper.trackGroupToSampleQueueIndex.getClass();
        int[] queueIndices = wrapper.trackGroupToSampleQueueIndex;
        int groupIndex = this.trackGroupIndex;
        int queueIndex = queueIndices[groupIndex];
        // -3 marks an optional track group without a queue, -2 a queue that could not be bound
        if (queueIndex == -1) {
            this.state = wrapper.optionalTrackGroups.contains(wrapper.trackGroups.items[groupIndex]) ? -3 : -2;
            return;
        }
        boolean[] enabledStates = wrapper.sampleQueuesEnabledStates;
        // A queue that is already enabled belongs to another stream, so this one gets -2;
        // otherwise setting the enabled flag claims the queue, and a later stream for the same
        // queue is refused.
        if (enabledStates[queueIndex]) {
            this.state = -2;
        } else {
            enabledStates[queueIndex] = true;
            this.state = queueIndex;
        }
    }

    public final boolean hasValidSampleQueueIndex() {
        int state = this.state;
        // True for a state set from a queue index; false for -1, -2 and -3.
        return state != -1 && state != -3 && state != -2;
    }

    @Override
    public final boolean isReady() {
        boolean ready;
        // -3 reports ready at once. A bound queue is ready only when no reset is pending and the
        // queue itself is ready given loadingFinished. -1 and -2 report not ready.
        if (this.state != -3) {
            if (hasValidSampleQueueIndex()) {
                SampleStreamWrapper wrapper = this.owner;
                if (!wrapper.isPendingReset()) {
                    return wrapper.sampleQueues[this.state].isReady(wrapper.loadingFinished);
                }
            }
            ready = false;
        } else {
            ready = true;
        }
        return ready;
    }

    @Override
    public final void maybeThrowError() {
        try {
            int state = this.state;
            SampleStreamWrapper wrapper = this.owner;
            // -2 throws SampleQueueMappingException naming the group's first format's mime type;
            // -1 checks only the wrapper, a bound index checks the wrapper and then the queue, and
            // -3 throws nothing.
            if (state == -2) {
                wrapper.assertIsPrepared();
                ParcelableItemArray groups = wrapper.trackGroups;
                int groupIndex = this.trackGroupIndex;
                MediaFormat3 format = groups.items[groupIndex].formats[0];
                String mimeType = format.sampleMimeType;
                throw new SampleQueueMappingException("Unable to bind a sample queue to TrackGroup with mime type " + mimeType + ".");
            }
            if (state == -1) {
                wrapper.maybeThrowError();
            } else if (state != -3) {
                wrapper.maybeThrowError();
                wrapper.sampleQueues[state].maybeThrowError();
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the error checks escape unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int readData(renvolix.ResourceHelper formatHolder, renvolix.InputBuffer inputBuffer, int readFlags) {
        // An optional group without a queue sets flag bit 4 on the buffer and returns -4 on every
        // call, without touching the format holder.
        if (this.state == -3) {
            inputBuffer.flags |= 4;
            return -4;
        }
        if (hasValidSampleQueueIndex()) {
            int queueIndex = this.state;
            SampleStreamWrapper wrapper = this.owner;
            ArrayList mediaChunks = wrapper.mediaChunks;
            if (!wrapper.isPendingReset()) {
                if (!mediaChunks.isEmpty()) {
                    // Drop leading chunks whose samples no enabled queue has reached yet
                    int chunkIndex = 0;
                    // The scan stops at size - 1, so the last chunk is never dropped. With uids 5,
                    // 6, 7 and an enabled queue whose next source id is 6, it stops at index 1 and
                    // drops 5. With no match, 5 and 6 are dropped and 7 stays.
                    while (true) {
                        if (chunkIndex >= mediaChunks.size() - 1) {
                            break;
                        }
                        int chunkUid = ((SegmentChunk) mediaChunks.get(chunkIndex)).uid;
                        int length = wrapper.sampleQueues.length;
                        boolean found = false;
                        int sampleQueueIndex = 0;
                        while (true) {
                            if (sampleQueueIndex >= length) {
                                break;
                            }
                            if (wrapper.sampleQueuesEnabledStates[sampleQueueIndex]) {
                                SampleQueue sampleQueue = wrapper.sampleQueues[sampleQueueIndex];
                                if (sampleQueue.peekSourceId() == chunkUid) {
                                    found = true;
                                    break;
                                }
                            }
                            sampleQueueIndex++;
                        }
                        if (found) {
                            break;
                        }
                        chunkIndex++;
                    }
                    com.google.android.exoplayer2.util.Util.removeRange(mediaChunks, 0, chunkIndex);
                    SegmentChunk chunk = (SegmentChunk) mediaChunks.get(0);
                    MediaFormat3 trackFormat = chunk.trackFormat;
                    // A downstream format change is reported only when the first remaining chunk's
                    // format differs from the one last sent.
                    if (!trackFormat.equals(wrapper.downstreamTrackFormat)) {
                        wrapper.eventDispatcher.downstreamFormatChanged(wrapper.trackType, trackFormat, chunk.trackReason, chunk.trackData, chunk.startTime);
                    }
                    wrapper.downstreamTrackFormat = trackFormat;
                }
                // Samples are read only when there are no chunks or the first chunk is published;
                // otherwise -3 is returned without reading.
                if (mediaChunks.isEmpty() || ((SegmentChunk) mediaChunks.get(0)).published) {
                    int result = wrapper.sampleQueues[queueIndex].read(formatHolder, inputBuffer, readFlags, wrapper.loadingFinished);
                    if (result == -5) {
                        MediaFormat3 format = (MediaFormat3) formatHolder.format;
                        format.getClass();
                        // For the primary queue, a newly read format is merged with the format of
                        // the chunk whose uid matches the queue's next source id, or with
                        // upstreamTrackFormat when no chunk matches.
                        if (queueIndex == wrapper.primarySampleQueueIndex) {
                            int sourceId = wrapper.sampleQueues[queueIndex].peekSourceId();
                            int index = 0;
                            while (true) {
                                if (index >= mediaChunks.size()) {
                                    break;
                                }
                                if (((SegmentChunk) mediaChunks.get(index)).uid == sourceId) {
                                    break;
                                }
                                index++;
                            }
                            MediaFormat3 chunkFormat;
                            if (index < mediaChunks.size()) {
                                chunkFormat = ((SegmentChunk) mediaChunks.get(index)).trackFormat;
                            } else {
                                chunkFormat = wrapper.upstreamTrackFormat;
                                chunkFormat.getClass();
                            }
                            format = format.mergeWith(chunkFormat);
                        }
                        formatHolder.format = format;
                        return result;
                    }
                    return result;
                }
            }
            // A pending reset returns -3 without reading, as does a stream that holds no queue
            // index.
            return -3;
        }
        return -3;
    }

    @Override
    public final int skipData(long positionUs) {
        // Unbound, refused and queue-less optional streams skip nothing and return 0.
        if (!hasValidSampleQueueIndex()) {
            return 0;
        }
        int queueIndex = this.state;
        SampleStreamWrapper wrapper = this.owner;
        boolean pendingReset = wrapper.isPendingReset();
        int skipped = 0;
        if (!pendingReset) {
            SampleQueue sampleQueue = wrapper.sampleQueues[queueIndex];
            int skipCount = sampleQueue.getSkipCount(positionUs, wrapper.loadingFinished);
            ArrayList mediaChunks = wrapper.mediaChunks;
            Object last = null;
            if (mediaChunks != null) {
                if (!mediaChunks.isEmpty()) {
                    last = LogUtils.getFromEnd(1, mediaChunks);
                }
            } else {
                Iterator it = mediaChunks.iterator();
                if (it.hasNext()) {
                    do {
                        last = it.next();
                    } while (it.hasNext());
                }
            }
            SegmentChunk lastChunk = (SegmentChunk) last;
            // When the newest chunk is unpublished, the skip stops before that chunk's first
            // sample in this queue. For example, skipCount 10, read index 4 and first sample index
            // 9 give min(10, 5) = 5.
            if (lastChunk != null && !lastChunk.published) {
                int readIndex = sampleQueue.getReadIndex();
                skipped = Math.min(skipCount, lastChunk.getFirstSampleIndex(queueIndex) - readIndex);
                skipCount = skipped;
            }
            sampleQueue.skip(skipCount);
            skipped = skipCount;
        }
        return skipped;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast neither checks nor wraps, so the original throwable propagates.
        throw (T) thrown;
    }
}

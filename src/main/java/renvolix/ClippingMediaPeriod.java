/*
 * Wraps a SourcePeriod so the player sees its positions clipped to endUs. prepare hands this
 * wrapper to the wrapped period as its callback, and onPrepared and onContinueRequested pass the
 * events on to the caller's callback with this wrapper as the source. Before delegating,
 * selectTracks swaps the caller-facing GatedSampleStream wrappers for their child streams, and it
 * rewraps them afterwards, so the wrapped period sees only child streams. Load and buffered
 * positions at or past endUs are reported as Long.MIN_VALUE, while seek, selection and
 * discontinuity results are passed to j55.i with a [0, endUs] condition. pendingPositionUs holds a
 * one-shot discontinuity, and Long.MIN_VALUE + 1 marks it empty.
 */
package renvolix;

import java.util.Objects;

/**
 * Wraps a {@link SourcePeriod} and keeps the positions it reports at or before the end position,
 * in microseconds.
 */
public final class ClippingMediaPeriod implements PlaybackPeriod, PlaybackPeriod.Callback {

    /**
     * Set by prepare; onPrepared and onContinueRequested throw NullPointerException if they run
     * before prepare.
     */
    public PlaybackPeriod.Callback callback;
    /**
     * Long.MIN_VALUE + 1 (-9223372036854775807) means nothing is pending; seekToUs, selectTracks
     * and readDiscontinuityUs reset it to that value.
     */
    public long pendingPositionUs;
    public long endUs;
    /**
     * Runs parallel to the streams array last given to selectTracks, and its entries may be null.
     * It starts empty, so seekToUs loops over nothing before any selection.
     */
    public GatedSampleStream[] sampleStreams;
    public final SourcePeriod wrappedPeriod;

    /**
     * Creates a clipping wrapper for the provided {@link SourcePeriod}.
     *
     * @param mediaPeriod The media period to clip.
     * @param endUsIn     The end position in microseconds, or {@link Long#MIN_VALUE} for no end.
     */
    public ClippingMediaPeriod(SourcePeriod mediaPeriod, long endUsIn) {
        wrappedPeriod = mediaPeriod;
        sampleStreams = new GatedSampleStream[0];
        // 0 is not the empty marker, so until seekToUs or selectTracks clears it, the first
        // readDiscontinuityUs returns 0 when the wrapped period has no discontinuity.
        pendingPositionUs = 0;
        endUs = endUsIn;
    }

    @Override
    public void seekTo(long positionUs) {
        // Unlike seekToUs, this passes straight through and touches neither pendingPositionUs nor
        // the stream flags.
        wrappedPeriod.seekTo(positionUs);
    }

    @Override
    public void onContinueRequested(PlaybackPosition source) {
        PlaybackPeriod.Callback a2 = callback;
        Objects.requireNonNull(a2);
        a2.onContinueRequested(this);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, LongBounds seekParameters) {
        // A seek to 0 needs no adjustment, so the wrapped period is not consulted.
        if (positionUs == 0) {
            return 0;
        }
        // minDelta is bounded by 0 and positionUs, and maxDelta by 0 and the distance left to
        // endUs (Long.MAX_VALUE when there is no end). Example: endUs 10_000_000 and positionUs
        // 9_000_000 leave 1_000_000 as the upper bound for maxDelta.
        long startUsInPeriod = QueryResultParser.constrain(seekParameters.minDelta, 0, positionUs);
        long endUsInPeriod = QueryResultParser.constrain(
                seekParameters.maxDelta,
                0,
                endUs == Long.MIN_VALUE ? Long.MAX_VALUE : (endUs - positionUs));
        // A new LongBounds is built only when a bound changed; otherwise the caller's instance is
        // passed on unchanged.
        LongBounds clippedSeekParameters =
                startUsInPeriod != seekParameters.minDelta || endUsInPeriod != seekParameters.maxDelta
                        ? new LongBounds(startUsInPeriod, endUsInPeriod)
                        : seekParameters;
        return wrappedPeriod.getAdjustedSeekPositionUs(positionUs, clippedSeekParameters);
    }

    @Override
    public long getNextLoadPositionUs() {
        long nextLoadPositionUs = wrappedPeriod.getNextLoadPositionUs();
        // Long.MIN_VALUE from the wrapped period, or any position at or past endUs, comes back as
        // Long.MIN_VALUE. For example, endUs 5_000_000 with a next load at 5_000_000 gives
        // Long.MIN_VALUE.
        return (nextLoadPositionUs == Long.MIN_VALUE || (endUs != Long.MIN_VALUE
                && nextLoadPositionUs >= endUs))
                ? Long.MIN_VALUE
                : nextLoadPositionUs;
    }

    public boolean hasPendingPosition() {
        // True for every value except Long.MIN_VALUE + 1, including the initial 0.
        return !(pendingPositionUs == -9223372036854775807L);
    }

    @Override
    public long seekToUs(long positionUs) {
        // A seek drops any pending discontinuity and clears endReached on each non-null stream
        // wrapper before delegating.
        pendingPositionUs = -9223372036854775807L;
        for (GatedSampleStream sampleStream : sampleStreams) {
            if (sampleStream != null) {
                sampleStream.endReached = false;
            }
        }
        long seekUs = wrappedPeriod.seekToUs(positionUs);
        // The wrapped period may land somewhere other than the requested position, but only within
        // [0, endUs].
        j55.i(seekUs == positionUs || (seekUs >= 0
                && (endUs == Long.MIN_VALUE || seekUs <= endUs)));
        return seekUs;
    }

    @Override
    public boolean isLoading() {
        return wrappedPeriod.isLoading();
    }

    @Override
    public void prepare(PlaybackPeriod.Callback callback, long positionUs) {
        this.callback = callback;
        wrappedPeriod.prepare(this, positionUs);
    }

    /**
     * Returns a pending position once, unless this period itself reports a discontinuity;
     * otherwise forwards the discontinuity of the wrapped period.
     */
    @Override
    public long readDiscontinuityUs() {
        if (hasPendingPosition()) {
            // The pending value is cleared before the recursive call, so the nested call takes the
            // wrapped-period branch and does not loop. A discontinuity from the wrapped period
            // wins over the pending one.
            long pendingPositionUsBeforeClear = pendingPositionUs;
            pendingPositionUs = -9223372036854775807L;
            long discontinuityUs = readDiscontinuityUs();
            return discontinuityUs != -9223372036854775807L ? discontinuityUs : pendingPositionUsBeforeClear;
        }
        long discontinuityUs = wrappedPeriod.readDiscontinuityUs();
        if (discontinuityUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        j55.i(discontinuityUs >= 0);
        j55.i(endUs == Long.MIN_VALUE || discontinuityUs <= endUs);
        return discontinuityUs;
    }

    @Override
    public long selectTracks(MediaRenderer[] selections, boolean[] mayRetainStreamFlags, StreamSource[] streams,
                             boolean[] streamResetFlags,
                             long positionUs) {
        // Unwraps the streams: each incoming entry must be a GatedSampleStream or null, or the
        // cast throws. Its childStream is what the wrapped period receives.
        sampleStreams = new GatedSampleStream[streams.length];
        StreamSource[] childStreams = new StreamSource[streams.length];
        for (int i = 0; i < streams.length; i++) {
            sampleStreams[i] = (GatedSampleStream) streams[i];
            childStreams[i] = sampleStreams[i] != null ? sampleStreams[i].childStream : null;
        }
        long enablePositionUs = wrappedPeriod.selectTracks(selections, mayRetainStreamFlags, childStreams,
                streamResetFlags, positionUs);
        // A new selection discards any pending discontinuity.
        pendingPositionUs = -9223372036854775807L;
        j55.i(enablePositionUs == positionUs || (enablePositionUs >= 0
                && (endUs == Long.MIN_VALUE || enablePositionUs <= endUs)));
        // Rewraps the streams: a wrapper is kept only if it still wraps the same child. A new or
        // replaced child gets a fresh GatedSampleStream, and a null child empties the slot. The
        // caller's streams array is overwritten in place.
        for (int i = 0; i < streams.length; i++) {
            if (childStreams[i] == null) {
                sampleStreams[i] = null;
            } else if (sampleStreams[i] == null || sampleStreams[i].childStream != childStreams[i]) {
                sampleStreams[i] = new GatedSampleStream(this, childStreams[i]);
            }
            streams[i] = sampleStreams[i];
        }
        return enablePositionUs;
    }

    @Override
    public void maybeThrowPrepareError() {
        wrappedPeriod.maybeThrowPrepareError();
    }

    @Override
    public void discardBuffer(long positionUs) {
        wrappedPeriod.discardBuffer(positionUs);
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return wrappedPeriod.continueLoading(positionUs);
    }

    @Override
    public ParcelableItemArray getTrackGroups() {
        return wrappedPeriod.getTrackGroups();
    }

    @Override
    public long getBufferedPositionUs() {
        long bufferedPositionUs = wrappedPeriod.getBufferedPositionUs();
        // Same clipping rule as getNextLoadPositionUs, applied to the buffered position.
        return (bufferedPositionUs == Long.MIN_VALUE || (endUs != Long.MIN_VALUE
                && bufferedPositionUs >= endUs))
                ? Long.MIN_VALUE
                : bufferedPositionUs;
    }

    @Override
    public void onPrepared(PlaybackPeriod source) {
        PlaybackPeriod.Callback a2 = callback;
        Objects.requireNonNull(a2);
        a2.onPrepared(this);
    }
}

package renvolix;

public final class OffsetMediaSource implements MediaSource {

    public final OffsetCacheSource offsetSource;

    public final MediaSource source;

    public OffsetMediaSource(OffsetCacheSource offsetCacheSource, MediaSource mediaSource) {
        this.offsetSource = offsetCacheSource;
        this.source = mediaSource;
    }

    @Override
    public final SeekPoints getFrame(long j) {
        SeekPoints frame = this.source.getFrame(j);
        OffsetCacheSource offsetCacheSource = this.offsetSource;
        return new SeekPoints(new StreamPosition(frame.first.timeUs, frame.first.position + offsetCacheSource.offset), new StreamPosition(frame.second.timeUs, frame.second.position + offsetCacheSource.offset));
    }

    @Override
    public final boolean isReady() {
        return this.source.isReady();
    }

    @Override
    public final long getDuration() {
        return this.source.getDuration();
    }
}

// AdConfig3's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's AdConfig3.java, with the lines that enclose them; the fields and constructors that
// they read are AdConfig3's, which keeps its other roles. Left out of the build.
package renvolix;

import java.io.IOException;

public final class AdConfig3LeftOut implements SeekMapSource, ExtractorInput, Pipeline2, ResultCallback5, com.bytedance.sdk.component.ahm.kgy.rz {
    public AdConfig3LeftOut(ExtractorInput input, long startPosition) {
        this.source = input;
        Checks.checkArgument(input.getPosition() >= startPosition);
        this.offset = startPosition;
    }

    @Override
    public long getDataEnd(long timeUs, long durationUs) {
        return ((ChunkIndex) source).length;
    }

    @Override
    public TrackOutput createSurface(int id, int type) {
        return ((Pipeline2) source).createSurface(id, type);
    }

    @Override
    public long getTimeUs(long index) {
        return ((ChunkIndex) source).timesUs[(((int) index))] - offset;
    }

    @Override
    public long getDurationUs(long index, long durationUs) {
        return ((ChunkIndex) source).durationsUs[(((int) index))];
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getSeekIndex(long timeUs, long durationUs) {
        return MathUtils2.binarySearch(((ChunkIndex) source).timesUs, timeUs + offset, true);
    }

    @Override
    public long getTimeAdjustment(long timeUs, long durationUs) {
        return 0;
    }

    @Override
    public long getChunkLength(long durationUs) {
        return ((ChunkIndex) source).length;
    }

    @Override
    public long getStartPosition() {
        return 0;
    }

    @Override
    public boolean readFullyAllowEnd(byte[] buffer, int start, int length, boolean allowEndOfInput) throws IOException {
        return ((ExtractorInput) source).readFullyAllowEnd(buffer, start, length, allowEndOfInput);
    }

    @Override
    public long getLength() {
        return ((ExtractorInput) source).getLength() - offset;
    }

    @Override
    public long getUnsetDuration(long timeUs, long durationUs) {
        return -9223372036854775807L;
    }

    @Override
    public SeekPoints getSeekPoints(long index) {
        return new SeekPoints(null, ((ChunkIndex) source).offsets[(((int) index))], ((ChunkIndex) source).sizes[(((int) index))]);
    }

    @Override
    public void setListener(MediaSource mediaSource) {
        ((Pipeline2) source).setListener(new MediaSourceWrapper(this, mediaSource));
    }

    @Override
    public void resetPeekPosition() {
        ((ExtractorInput) source).resetPeekPosition();
    }

    @Override
    public boolean peekFullyAllowEnd(byte[] buffer, int start, int length, boolean allowEndOfInput) throws IOException {
        return ((ExtractorInput) source).peekFullyAllowEnd(buffer, start, length, allowEndOfInput);
    }

    @Override
    public long getPosition() {
        return ((ExtractorInput) source).getPosition() - offset;
    }

    @Override
    public long getPeekPosition() {
        return ((ExtractorInput) source).getPeekPosition() - offset;
    }

    @Override
    public void advancePeekPosition(int length) throws IOException {
        ((ExtractorInput) source).advancePeekPosition(length);
    }

    @Override
    public void release() {
        ((Pipeline2) source).release();
    }

    @Override
    public void peekFully(byte[] buffer, int start, int length) throws IOException {
        ((ExtractorInput) source).peekFully(buffer, start, length);
    }

    @Override
    public int read3(byte[] buffer, int start, int length) throws IOException {
        return ((ExtractorInput) source).read3(buffer, start, length);
    }

    @Override
    public int read(byte[] buffer, int start, int length) throws IOException {
        return ((ExtractorInput) source).read(buffer, start, length);
    }

    @Override
    public void readFully(byte[] buffer, int start, int length) throws IOException {
        ((ExtractorInput) source).readFully(buffer, start, length);
    }

    @Override
    public void skipFully(int length) throws IOException {
        ((ExtractorInput) source).skipFully(length);
    }

    @Override
    public int skip() throws IOException {
        return ((ExtractorInput) source).skip();
    }

}

package renvolix;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

import java.io.IOException;
import java.util.ArrayList;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class AdConfig3 implements SeekMapSource, ExtractorInput, Pipeline2, ResultCallback5 {
    public Object source;
    public long offset;

    public AdConfig3() {
        super();
        source = "LOAD_REAL";
        offset = 0L;
    }

    public AdConfig3(ExtractorInput input, long startPosition) {
        this.source = input;
        Checks.checkArgument(input.getPosition() >= startPosition);
        this.offset = startPosition;
    }

    public AdConfig3(Object source, long offset) {
        this.source = source;
        this.offset = offset;
    }

    public AdConfig3(Clock clock) {
        Preconditions.checkNotNull(clock);
        this.source = clock;
    }

    public AdConfig3(long offset, Object source) {
        this.offset = offset;
        this.source = source;
    }

    public AdConfig3(int unused) {
    }

    // Collects errors for 100 ms and then throws the first one with the others suppressed.
    public void reportError(Exception error) {
        try {
            long now = SystemClock.elapsedRealtime();
            if (((Exception) source) == null) {
                source = error;
                offset = 100L + now;
            }

            if (now >= offset) {
                Exception first = (Exception) source;
                if (first != error) {
                    first.addSuppressed(error);
                }

                Exception pending = (Exception) source;
                source = null;
                throw pending;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public long getDataEnd(long timeUs, long durationUs) {
        return ((com.google.android.exoplayer2.extractor.ChunkIndex) source).length;
    }

    @Override
    public TrackOutput createSurface(int id, int type) {
        return ((Pipeline2) source).createSurface(id, type);
    }

    @Override
    public long getTimeUs(long index) {
        return ((com.google.android.exoplayer2.extractor.ChunkIndex) source).timesUs[(((int) index))] - offset;
    }

    @Override
    public long getDurationUs(long index, long durationUs) {
        return ((com.google.android.exoplayer2.extractor.ChunkIndex) source).durationsUs[(((int) index))];
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getSeekIndex(long timeUs, long durationUs) {
        return MathUtils2.binarySearch(((com.google.android.exoplayer2.extractor.ChunkIndex) source).timesUs, timeUs + offset, true);
    }

    @Override
    public long getTimeAdjustment(long timeUs, long durationUs) {
        return 0;
    }

    @Override
    public long getChunkLength(long durationUs) {
        return ((com.google.android.exoplayer2.extractor.ChunkIndex) source).length;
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
        return new SeekPoints(null, ((com.google.android.exoplayer2.extractor.ChunkIndex) source).offsets[(((int) index))], ((com.google.android.exoplayer2.extractor.ChunkIndex) source).sizes[(((int) index))]);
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
        return ((ExtractorInput) source).peekFullyAllowEnd(buffer, 0, length, allowEndOfInput);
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

    @Override
    public void onResult(AudioConfigResult result) {
        Context context = ((Context) source);

        if (result.status == 0) {
            ArrayList<AdInfo2> records = StoryHelper2.loadRecordList();
            ArrayList<PackageDetails> detailsList = new ArrayList<PackageDetails>();

            for (Object record : records) {
                PackageDetails details = new PackageDetails (((AdInfo2) record));
                detailsList.add(details);
                String packageName = details.packageName;
                String key = AppUtils6.toVqKey(packageName);
                String stored = DownloadQuery.getStringCrossProcess((context),
                        AppUtils6.toVqKey(packageName), "", null);
                if (!AppUtils6.computeSignature(details).equals(stored)) {
                    TypedHolder.getInstance(context).cancelDownload(context, packageName);
                    try {
                        RemoteDataService remote = DownloadQuery.obtainRemotePrefs(context);
                        if (remote != null) {
                            remote.removeGroup(key);
                        }
                    } catch (RemoteException ignored) {
                    }

                    AppUtils6.pushConfig(context, details);
                }
            }

            TypedHolder holder = TypedHolder.getInstance(context);
            if (detailsList.isEmpty()) {
                AppUtils6.clearStoredConfig(context, (context).getPackageName());
                holder.sendDownloadRequest(context.getPackageName(), "manual");
            } else {
                for (Object item : detailsList) {
                    if (((PackageDetails) item).packageName.equals((context).getPackageName())) {
                        holder.sendDownloadRequest(((PackageDetails) item).packageName, "manual");
                    }
                }
            }

            Pair packageInfo = CommonUtils4.loadPackageInfo(context, (context).getPackageName());
            if ((packageInfo != null) && (packageInfo.first != null)) {
                new ApkInstallTask(context, "", 0).install(((ApkInfo) packageInfo.first));
            }
        }

        GlCoordinates.record(67297653, StringUtils3.buildEventParams(false, "manual", -1, 0, SystemClock.elapsedRealtime() - ((long) offset)));
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Abstract base for a loadable media chunk that holds its request spec, track format, selection
 * reason and data, and start and end times, all fixed at construction. Reads go through the
 * CountingDataSource built in the constructor rather than through the source passed in.
 */
package renvolix;

import com.google.android.exoplayer2.upstream.DataSource;

public abstract class MediaChunk implements LoadTask {

    public final long uid;
    public final InputAdapter dataSpec;
    public final int type;
    public final MediaFormat3 trackFormat;
    public final int trackReason;
    public final Object trackData;
    public final long startTime;
    public final long endTime;
    public final CountingDataSource dataSource;

    public MediaChunk(DataSource dataSource,
                      InputAdapter dataSpec,
                      int type,
                      MediaFormat3 trackFormat,
                      int trackReason,
                      Object trackData,
                      long startTime,
                      long endTime) {
        this.dataSource = new CountingDataSource(dataSource);
        this.dataSpec = dataSpec;
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackReason = trackReason;
        this.trackData = trackData;
        this.startTime = startTime;
        this.endTime = endTime;
        // Ids come from the shared HeaderMap.idCounter, so each chunk takes the next value in
        // creation order.
        this.uid = HeaderMap.idCounter.getAndIncrement();
    }

}

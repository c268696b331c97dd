/*
 * Background task that opens a data source for one DataSpec, feeds the stream to the owner's
 * parser and returns the parsed manifest.
 */
package renvolix;

import android.net.Uri;

import java.io.IOException;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class ReadTask extends BackgroundTask {
    public final PlaylistLoader owner;
    public final UriDataSource dataSpec;
    public final DataSpec listener;

    public ReadTask(PlaylistLoader loader, UriDataSource source, DataSpec spec) {
        super();
        this.owner = loader;
        this.dataSpec = source;
        this.listener = spec;
    }

    @Override
    public final Object doWork() throws IOException {
        StreamParser parser = this.owner.dataSource;
        UriDataSource source = this.dataSpec;
        CountingDataSource countingSource = new CountingDataSource(source);
        // Each read advances the shared counter once and starts its byte count at zero.
        HeaderMap.idCounter.getAndIncrement();
        countingSource.bytesTransferred = 0L;
        DataSourceInputStream dataSourceInputStream = new DataSourceInputStream(countingSource, this.listener);
        Object result;
        try {
            dataSourceInputStream.openSource();
            Uri uri = source.uri;
            result = parser.parse(uri, dataSourceInputStream);
        } finally {
            com.google.android.exoplayer2.util.Util.closeQuietly(dataSourceInputStream);
        }
        // Throws ClassCastException if the parser returns something other than a ParsedManifest.
        return (ParsedManifest) result;
    }
}

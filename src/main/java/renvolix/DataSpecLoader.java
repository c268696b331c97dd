/*
 * Fetches one URI through a byte-counting wrapper around an ExoPlayer DataSource and lets a
 * UriLoader2 parse the opened stream into result. Each instance takes the next sequence number
 * from a shared counter when it is built.
 */
package renvolix;

import com.google.android.exoplayer2.upstream.DataSource;
import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class DataSpecLoader implements LoadTask {
    public final CountingDataSource dataSource;
    public final DataSpec dataSpec;
    public final long sequence;
    public final int type;
    public final UriLoader2 parser;
    /**
     * volatile, so a thread other than the loading one sees the parsed value after load returns.
     */
    public volatile Object result;

    public DataSpecLoader(DataSource dataSource, Uri uri, int i2, UriLoader2 uriLoader2) {
        Map map = Collections.EMPTY_MAP;
        // Fails fast on a null URI before any wrapping is done.
        com.google.android.exoplayer2.util.Assertions.checkNotNull(uri, "The uri must be set.");
        DataSpec dataSpec = new DataSpec(uri, 1);
        this.dataSource = new CountingDataSource(dataSource);
        this.dataSpec = dataSpec;
        this.type = i2;
        this.parser = uriLoader2;
        this.sequence = HeaderMap.idCounter.getAndIncrement();
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void load() throws IOException {
        // Resetting the counter makes a repeated load count only this attempt's bytes.
        this.dataSource.bytesTransferred = 0L;
        DataSourceInputStream dataSourceInputStream = new DataSourceInputStream(this.dataSource, this.dataSpec);
        try {
            dataSourceInputStream.openSource();
            // Passes the upstream's URI after opening, which can differ from the requested one,
            // for example after a redirect.
            Uri uri = this.dataSource.upstream.getUri();
            uri.getClass();
            this.result = this.parser.load(uri, dataSourceInputStream);
        } finally {
            // Closing in finally releases the source even when opening or parsing throws.
            com.google.android.exoplayer2.util.Util.closeQuietly(dataSourceInputStream);
        }
    }
}

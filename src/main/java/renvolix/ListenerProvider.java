package renvolix;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ListenerProvider implements DataSource.Factory {
    public final SharedDataSource source;

    public ListenerProvider(SharedDataSource sharedDataSource) {
        this.source = sharedDataSource;
    }

    @Override
    public final DataSource createDataSource() {
        return this.source;
    }
}

package renvolix;

import com.google.android.exoplayer2.upstream.DataSource;
import android.content.Context;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class CacheDataSourceFactory implements DataSource.Factory {
    public final Context context;
    public final TransferListener transferListener;
    public final DataSource.Factory upstreamFactory;

    /**
     * Builds the upstream factory from userAgent and attaches no transfer listener.
     */
    public CacheDataSourceFactory(Context context, String userAgent, int flags) {
        this(context, null, createUpstreamFactory(userAgent));
    }

    private static DataSource.Factory createUpstreamFactory(String userAgent) {
        RingBuffer defaultHttpDataSourceFactory = new RingBuffer(0, false);
        defaultHttpDataSourceFactory.values = userAgent;
        return defaultHttpDataSourceFactory;
    }

    @Override
    public final DataSource createDataSource() {
        // Each call makes a new upstream source and wraps it in a ContextDataSource. When a
        // listener is present, it is attached to the wrapper, not to the upstream.
        DataSource dataSource = this.upstreamFactory.createDataSource();
        ContextDataSource contextDataSource = new ContextDataSource(this.context, dataSource);
        TransferListener transferListener = this.transferListener;
        if (transferListener != null) {
            contextDataSource.addTransferListener(transferListener);
        }
        return contextDataSource;
    }

    public CacheDataSourceFactory(Context context, TransferListener transferListener, DataSource.Factory upstreamFactory) {
        // Keeps the application context so that the factory does not hold an activity in memory.
        this.context = context.getApplicationContext();
        this.transferListener = transferListener;
        this.upstreamFactory = upstreamFactory;
    }

}

package renvolix;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

/**
 * The creator made for one ConfigKey: its renderers, track selector, the key's load control and data
 * source factories, over the manager's context and user agent. Media is read through the key's cache
 * when it has one; manifests are read directly. It hears the events of the sources it built.
 */
public final class DefaultExoCreator implements ExoCreator, MediaSourceEventListener {
    public final HttpClientManager host;
    public final RenderersFactory renderersFactory;
    public final TrackSelector trackSelector;
    public final LoadControl loadControl;
    public final DataSource.Factory mediaDataSourceFactory;
    public final DataSource.Factory manifestDataSourceFactory;

    public DefaultExoCreator(HttpClientManager host, ConfigKey config) {
        this.host = host;
        this.renderersFactory = new DefaultRenderersFactory(host.context);
        this.trackSelector = new DefaultTrackSelector(host.context);
        this.loadControl = config.store;
        DataSource.Factory upstream = new DefaultDataSourceFactory(host.context, host.userAgent, config.config);
        this.mediaDataSourceFactory = config.listener == null ? upstream
                : new CacheDataSource.Factory().setCache(config.listener).setUpstreamDataSourceFactory(upstream);
        this.manifestDataSourceFactory = new DefaultDataSourceFactory(host.context, host.userAgent);
    }
}

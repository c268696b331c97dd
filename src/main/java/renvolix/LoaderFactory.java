/*
 * DataSource factory that builds a new BasicDataSource, constructed with false, on every call.
 */
package renvolix;

import com.google.android.exoplayer2.upstream.DataSource;

public final class LoaderFactory implements DataSource.Factory {
    @Override
    public final DataSource createDataSource() {
        return new BasicDataSource(false);
    }
}

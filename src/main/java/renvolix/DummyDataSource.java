/*
 * An ExoPlayer DataSource that never delivers data: open always fails with an IOException, read is
 * unsupported, getUri gives null, and close and listeners do nothing.
 */
package renvolix;

import com.google.android.exoplayer2.upstream.DataSource;

import android.net.Uri;

import java.io.IOException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class DummyDataSource implements DataSource {

    public static final DummyDataSource INSTANCE = new DummyDataSource();

    @Override
    public final void addTransferListener(TransferListener listener) {
    }

    @Override
    public final void close() {
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        throw new IOException("DummyDataSource cannot be opened");
    }

    /**
     * open never succeeds, so a read call always throws.
     */
    @Override
    public final int read(byte[] buffer, int offset, int length) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Uri getUri() {
        return null;
    }
}

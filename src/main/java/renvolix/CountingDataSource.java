package renvolix;

import com.google.android.exoplayer2.upstream.DataSource;
import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

/** Proxies and counts the bytes read from an upstream {@link DataSource}. */
public final class CountingDataSource implements DataSource {

  public final DataSource upstream;

  public long bytesTransferred;
  public Uri uri;
  public Map responseHeaders;

  public CountingDataSource(DataSource dataSource) {
    this.upstream = Objects.requireNonNull(dataSource);
    this.uri = Uri.EMPTY;
    this.responseHeaders = Collections.emptyMap();
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    Objects.requireNonNull(transferListener);
    upstream.addTransferListener(transferListener);
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    uri = dataSpec.uri;
    responseHeaders = Collections.emptyMap();
    long bytesToRead = upstream.open(dataSpec);
    Uri upstreamUri = upstream.getUri();
    uri = Objects.requireNonNull(upstreamUri);
    responseHeaders = upstream.getResponseHeaders();
    return bytesToRead;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    int bytesRead = upstream.read(buffer, offset, readLength);
    if (bytesRead != -1) {
      bytesTransferred += bytesRead;
    }
    return bytesRead;
  }

  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public Map getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void close() throws IOException {
    this.upstream.close();
  }
}

/*
 * ExoPlayer HTTP data source factory. Each createDataSourceInternal call builds a new CallRequest
 * that shares the same OkHttp Call.Factory and URL and gets the request properties the base
 * factory passes in. The transfer listener, when one was given, is attached to every source
 * created.
 */
package renvolix;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import okhttp3.Call;

public final class RequestFactory extends HttpDataSource.BaseFactory {
    public final Call.Factory client;
    public final String url;
    public final TransferListener listener;

    public RequestFactory(Call.Factory callFactory, String urlString, TransferListener requestListener) {
        this.client = callFactory;
        this.url = urlString;
        this.listener = requestListener;
    }

    @Override
    protected final HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties responseListener) {
        CallRequest request = new CallRequest(this.client, this.url, responseListener);
        TransferListener requestListener = this.listener;
        // The listener is optional; when it is null, the source is returned without one.
        if (requestListener != null) {
            request.addTransferListener(requestListener);
        }
        return request;
    }
}

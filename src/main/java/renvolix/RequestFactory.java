package renvolix;

import com.bumptech.glide.request.RequestListener;

public final class RequestFactory extends AlbumAdapter {
    public final HttpCall.Factory client;
    public final String url;
    public final RequestListener listener;

    public RequestFactory(HttpCall.Factory callFactory, String urlString, DefaultRequestListener requestListener) {
        super(8);
        this.client = callFactory;
        this.url = urlString;
        this.listener = requestListener;
    }

    /**
     * Each call builds a new CallRequest on the shared client and URL. The listener is optional
     * and is attached only when non-null.
     */
    @Override
    public final RequestCall create(ResourceHelper responseListener) {
        CallRequest request = new CallRequest(this.client, this.url, responseListener);
        RequestListener requestListener = this.listener;
        if (requestListener != null) {
            request.addListener(requestListener);
        }
        return request;
    }
}

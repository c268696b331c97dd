package renvolix;

/**
 * A converter of the account client's request (HttpRequest.addConverter) that signs it: process
 * hands the request to signRequest, whose result replaces it (null keeps the request unsigned).
 * The signers leave the response as it is.
 */
public abstract class BaseRequestInterceptor implements ResponseConverter {

    public abstract String getCacheKey(String url);

    public abstract okhttp3.Request signRequest(okhttp3.Request request);

    public Object process(Object request) throws Exception {
        return signRequest((okhttp3.Request) request);
    }

    @Override
    public final Object onRequest(okhttp3.Request request) throws Exception {
        return process(request);
    }

    @Override
    public Object onResponse(okhttp3.Response response) {
        return null;
    }
}

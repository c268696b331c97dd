package renvolix;

/**
 * A converter of the account client's request (NetworkComponent, HttpRequest.addConverter): it
 * sees the request before it is sent and may give back a rewritten one (null keeps it), then sees
 * the response (null when none came).
 */
public interface ResponseConverter {

    Object onRequest(okhttp3.Request request) throws Exception;

    Object onResponse(okhttp3.Response response) throws Exception;
}

package renvolix;

import android.content.Context;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class HeaderSaveInterceptor implements Interceptor {

    Context appContext;

    public HeaderSaveInterceptor(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public Request processRequest(Request request) {
        return null;
    }

    @Override
    public Response handleResponse(Response response) {
        Map<String, String> headers = SignatureCodec.parseCookies(response.headers());
        if (headers != null) {
            SessionCache.getInstance().setExtraParams(headers);
        }
        return null;
    }
}

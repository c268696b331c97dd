package renvolix;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import com.garrilia.story.android.StringDecoder;

public class TokenResponseHandler implements Interceptor {

    Context appContext;

    public TokenResponseHandler(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public Request processRequest(Request request) {
        return null;
    }

    @Override
    public Response handleResponse(Response response) {
        BufferedSource source = response.body().source();
        Buffer buffer = null;

        try {
            source.request(Long.MAX_VALUE);
            buffer = source.buffer();
            // read a copy so the response body stays consumable downstream
            String responseBodyString = buffer.clone().readString(response.body().contentType().charset());
            JSONObject jsonObj = new JSONObject(responseBodyString);
            jsonObj = jsonObj.getJSONObject(StringDecoder.decode(""));
            String ticket = jsonObj.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(ticket)) {
                ticket = AccountFields.getAccessTokenFromContext(appContext);
                SessionCache.getInstance().setTicket(ticket);
            } else {
                SessionCache.getInstance().setTicket(ticket);
            }
            Map<String, String> headers = SignatureCodec.parseCookiesAndVerify(response.headers(), ticket);
            if (headers != null) {
                SessionCache.getInstance().setExtraParams(headers);
            }

        } catch (IOException | JSONException ignored) {
        } finally {
            if (buffer != null) {
                buffer.close();
            }
        }

        return null;
    }
}

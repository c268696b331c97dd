package renvolix;

import android.content.Context;
import android.os.Bundle;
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

/**
 * The login requests' response converter (HttpRequest.addConverter): keeps the server's ticket as
 * "server_cer" and the verified session cookies in EmptyHolder.EMPTY, where AccountParser and
 * ConfigLoader read them.
 */
public class TokenResponseHandler implements ResponseConverter {

    Context appContext;

    public TokenResponseHandler(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public Object onRequest(Request request) {
        return null;
    }

    @Override
    public Object onResponse(Response response) {
        if (response == null) {
            return null;
        }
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
                ((Bundle) EmptyHolder.EMPTY.target).putString("server_cer", ticket);
            } else {
                ((Bundle) EmptyHolder.EMPTY.target).putString("server_cer", ticket);
            }
            Map<String, String> headers = SignatureCodec.parseCookiesAndVerify(response.headers(), ticket);
            if (headers != null) {
                EmptyHolder.EMPTY.payload = headers;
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

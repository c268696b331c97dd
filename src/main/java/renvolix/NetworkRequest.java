package renvolix;

import android.content.Context;
import android.os.Bundle;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request that HttpRequestManager posts: its url, body and headers, the listener told of the JSON
 * answer and the callback told of a failure, and the id that the manager gives it. Values put into
 * its extras are sent as its params.
 */
public abstract class NetworkRequest {
    private final String url;
    private final ResponseListener<JsonResult> listener;
    private final Callbacks.ErrorCallback errorListener;
    private final Bundle extras = new Bundle();
    private int id = -1;

    public NetworkRequest(Context context, int method, String url, ResponseListener<JsonResult> listener, Callbacks.ErrorCallback errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public abstract byte[] getBody();

    protected abstract String getContentType();

    public String getUrl() {
        return url;
    }

    public ResponseListener<JsonResult> getListener() {
        return listener;
    }

    public Callbacks.ErrorCallback getErrorListener() {
        return errorListener;
    }

    public Bundle getExtras() {
        return extras;
    }

    /**
     * The extras as a JSON object, one entry per key.
     */
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        for (String key : extras.keySet()) {
            try {
                params.put(key, extras.get(key));
            } catch (JSONException e) {
            }
        }
        return params;
    }

    public String getCharset() {
        return "UTF-8";
    }

    public boolean isBinaryBody() {
        return false;
    }

    public Headers getHeaders() {
        return new Headers.Builder().add("Content-Type", getContentType()).build();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

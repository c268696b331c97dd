/*
 * Bridges a request listener and error callback to two abstract methods. A response becomes
 * onResult(true, null, its JSON object, extras), and an error becomes onError. getListener and
 * getErrorCallback return the same instances on every call, in the types EncryptedRequest's
 * constructors take.
 */
package renvolix;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class JsonResponseHandler {
    protected Context context = null;

    public JsonResponseHandler(Context context) {
        this.context = context;
    }

    public ResponseListener<JsonResult> getListener() {
        return listener;
    }

    private ResponseListener<JsonResult> listener = new ResponseListener<JsonResult>() {
        @Override
        public void onResponse(JsonResult content, Bundle extras) {
            // content must not be null, since its data field is read directly.
            onResult(true, null, content.data, extras);
        }
    };

    public abstract void onResult(boolean success, ApiException3 exception, JSONObject extras, Bundle response);

    public Callbacks.ErrorCallback getErrorCallback() {
        return errorListener;
    }

    private Callbacks.ErrorCallback errorListener = new Callbacks.ErrorCallback() {
        @Override
        public void onError(ApiException3 exception) {
            JsonResponseHandler.this.onError(exception);
        }
    };

    public abstract void onError(Exception exception);
}

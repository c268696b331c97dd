/*
 * Turns a successful JSON result into a call of onCodeResult with an integer code and a string
 * description read from the object. Failures, and a missing or wrongly typed field, go to onError
 * instead.
 */
package renvolix;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;
import com.garrilia.story.android.StringDecoder;

public abstract class CodeResponseHandler extends JsonResponseHandler {
    public CodeResponseHandler(Context context) {
        super(context);
    }

    @Override
    public void onResult(boolean success, ApiException3 e, JSONObject jo, Bundle response) {
        if (!success) {
            onError(e);
        } else {
            try {
                // getInt and getString throw JSONException when a key is absent or its value has
                // the wrong type; the catch below passes that to onError.
                onCodeResult(jo.getInt(com.garrilia.story.android.StringDecoder.decode("")), jo.getString(com.garrilia.story.android.StringDecoder.decode("")), jo, response);
            } catch (Exception err) {
                onError(err);
            }
        }
    }

    public abstract void onCodeResult(int code, String desc, JSONObject jo, Bundle response);

    public Context getContext() {
        return context;
    }
}

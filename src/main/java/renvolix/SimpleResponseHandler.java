/*
 * Renames the two callbacks: a parsed code and description go to onSuccess, and any error,
 * including a failed JSON read, goes to onFailure.
 */
package renvolix;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class SimpleResponseHandler extends CodeResponseHandler {
    public SimpleResponseHandler(Context context) {
        super(context);
    }

    public abstract void onSuccess(int code, String desc, JSONObject extras, Bundle response);

    public abstract void onFailure(Exception err);

    @Override
    public void onCodeResult(int code, String desc, JSONObject jo, Bundle response) {
        onSuccess(code, desc, jo, response);
    }

    @Override
    public void onError(Exception err) {
        onFailure(err);
    }
}

package renvolix;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of the account server's response resolvers (HttpRequest.resolver): it reads the answer
 * as JSON into response, turns a non-zero error_code into an ErrorCodeException with error_msg,
 * and hands the text to parseResponse, whose default is the subclass's parse. context is the
 * application context that the request's maker sets.
 */
public abstract class JsonErrorWriter implements Resolver {
    public Object context;
    public Object response;

    public JsonErrorWriter(int kind) {
    }

    public JsonErrorWriter(Context context) {
        this.context = context;
    }

    @Override
    public Object resolve(String text) throws ErrorCodeException {
        if (text == null || text.isEmpty()) {
            throw new ErrorCodeException(-4115, "result is null");
        }
        try {
            JSONObject object = new JSONObject(text);
            this.response = object;
            // A missing error_code reads as -4112 and, like 0, counts as success.
            int code = object.optInt("error_code", -4112);
            if (code != 0 && code != -4112) {
                throw new ErrorCodeException(code, object.optString("error_msg"));
            }
        } catch (JSONException e) {
            throw new ErrorCodeException(-4115, "");
        }
        return parseResponse(text);
    }

    public Object parseResponse(String text) throws ErrorCodeException {
        return parse(text);
    }

    public Object parse(String text) {
        return null;
    }
}

package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the account server's response parsers: reads the response document, keeps it in json
 * with its error code and message, and hands a successful one to the subclass's process(doc).
 */
public abstract class BaseResponseParser {

    protected Context context;
    protected JSONObject json;
    protected int errorCode;
    protected String errorMessage;
    protected boolean verified;

    public BaseResponseParser(Context context) {
        this.context = context;
    }

    public Object process(boolean valid, String doc) throws ApiException {
        verified = valid;
        if (TextUtils.isEmpty(doc)) {
            throw new ApiException(-4115, StringDecoder.decode(""));
        }
        try {
            json = new JSONObject(doc);
        } catch (JSONException e) {
            throw new ApiException(-4115, "");
        }
        errorCode = json.optInt(StringDecoder.decode(""), -4112);
        errorMessage = json.optString(StringDecoder.decode(""));
        if (errorCode == 0 || errorCode == -4112) {
            return process(doc);
        }
        throw new ApiException(errorCode, errorMessage);
    }

    protected abstract Object process(String doc) throws ApiException;
}

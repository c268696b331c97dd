/*
 * Checks a raw response before passing it to resolveAccount. It records the verified flag, parses
 * the text as JSON, and stores the error code and message in inherited fields.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseVerifier extends AccountLoader {

    public ResponseVerifier(Context context, int what) {
        super(context, what);
    }

    public Account2 parseResponse(boolean valid, String doc) throws ApiException {
        verified = valid;
        if (TextUtils.isEmpty(doc)){
            throw new ApiException(-4115, StringDecoder.decode(""));
        }
        try {
            json = new JSONObject(doc);
            // A missing code field defaults to -4112, which is accepted the same as 0. Any other
            // code becomes an ApiException carrying the server message, while empty text or
            // invalid JSON raises -4115.
            errorCode = json.optInt(StringDecoder.decode(""), -4112);
            errorMessage = json.optString(StringDecoder.decode(""));
            if (errorCode == 0 || errorCode == -4112)
                return resolveAccount(doc);
            throw new ApiException(errorCode, errorMessage);
        } catch (JSONException e) {
            throw new ApiException(-4115,
                    "");
        }
    }

    @Override
    public Object process(boolean valid, String doc) throws ApiException {
        return parseResponse(valid, doc);
    }
}

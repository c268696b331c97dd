/*
 * Turns a JSON response string into the result of parseAccount, or throws ErrorCodeException
 * carrying the response's error code and message.
 */
package renvolix;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseParser extends AccountParser {

    public JsonResponseParser(Context context) {
        super(context);
    }

    @Override
    public Object parseResponse(String string) {
        try {
            // Null or empty input fails with -4115 before any parsing.
            if (string == null || string.isEmpty()) {
                throw new ErrorCodeException(-4115, "result is null");
            }
            try {
                JSONObject object = new JSONObject(string);
                this.result = object;
                // A missing error_code reads as -4112, which, like 0, lets parsing go on to
                // parseAccount.
                this.errorCode = object.optInt("error_code", -4112);
                this.errorMessage = ((JSONObject) this.result).optString("error_msg");
                int code = this.errorCode;
                if (code != 0 && code != -4112) {
                    throw new ErrorCodeException(this.errorCode, (String) this.errorMessage);
                }
            } catch (JSONException exception) {
                // Malformed JSON becomes -4115 with an empty message.
                throw new ErrorCodeException(-4115, "");
            }
            return this.parseAccount();
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged through the unchecked generic
            // cast, so no throws clause is needed.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Builds a User from a nested object in the JSON the base parser already holds, without reading
 * doc. A missing json field or nested object gives null instead of an exception.
 */
package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.core.model.User;

public class UserResponseParser extends BaseResponseParser {

    public UserResponseParser(Context context) {
        super(context);
    }

    public User parseUser(String doc) throws ApiException {
        JSONObject object = json;
        if (object == null) {
            return null;
        }
        try {
            object = object.getJSONObject(StringDecoder.decode(""));
            return User.fromJson(object);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public Object process(String doc) throws ApiException {
        return parseUser(doc);
    }
}

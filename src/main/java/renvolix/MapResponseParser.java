/*
 * Pulls two string fields out of a nested object in the JSON already parsed by the base class and
 * returns them in a new map under decoded keys.
 */
package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MapResponseParser extends BaseResponseParser{
    public MapResponseParser(Context context) {
        super(context);
    }

    public Map<String, String> parseMap(String doc) throws ApiException {
        // Works from the inherited json field, not from doc. Returns null when no JSON was parsed
        // or when the nested object is absent.
        JSONObject object = json;
        if (object == null) return null;
        JSONObject data = object.optJSONObject(StringDecoder.decode(""));
        if (data == null)
                return null;
        Map<String, String> map = new HashMap<>();
        // optString gives an empty string for an absent field, so both keys are always present in
        // the map, possibly with empty values.
        String email = data.optString(StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), email);
        String uid = data.optString(StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), uid);
        return map;
    }

    @Override
    public Object process(String doc) throws ApiException {
        return parseMap(doc);
    }
}

package renvolix;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import com.garrilia.story.android.StringDecoder;

/**
 * Maintains the content of a JSON configuration stream as a JSONObject.  Note that an
 * empty JSONObject is maintained in the event of I/O or parse problems so that surrounding
 * classes can continue when errors are encountered.
 */
class JsonStringLookup implements renvolix.StringLookup {
    private static final String tag = StringDecoder.decode("");
    private static final String separator = StringDecoder.decode("");

    private final JSONObject root;

    JsonStringLookup(InputStream stream) {
        root = parseJson(stream);
    }

    /**
     * Parse the JSON content of the <code>stream</code> and return the result as
     * a JSONObject.
     *
     * @param stream JSON content
     * @return a JSONObject instance containing the JSON data
     */
    private JSONObject parseJson(InputStream stream) {
        if (stream != null) {
            try {
                return new JSONObject(new String(kotlin.io.ByteStreamsKt.readBytes(stream), StringDecoder.decode("")));
            } catch (IOException ex) {
                Log.e(tag, StringDecoder.decode(""));
            } catch (JSONException ex) {
                Log.e(tag, StringDecoder.decode(""));
            }
        }
        return new JSONObject();
    }

    /**
     * @see StringLookup
     */
    @Override
    public String lookup(String name, String defaultValue) {
        if (name.endsWith(separator)) {
            return defaultValue;
        }
        String[] names = name.split(separator);
        try {
            JSONObject object = root;
            for (int i = 1; i < names.length; i++) {
                if (i == names.length - 1) {
                    return object.get(names[i]).toString();
                }
                object = object.getJSONObject(names[i]);
            }
        } catch (JSONException ex) {
            Log.w(tag, StringDecoder.decode("") + name);
        }
        return defaultValue;
    }

}

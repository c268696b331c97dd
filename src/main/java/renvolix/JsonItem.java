package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One stored report event of the reporting SDK: its name, its time (epoch millis), its id and
 * its payload, kept encrypted with the session key and sent signed.
 */
public class JsonItem {

    private String name;
    private long description;
    private String id;
    private String payload;
    private String source;
    private String extra;

    public JsonItem() {
    }

    public String getName() {
        return this.name;
    }

    // The event's time in epoch millis.
    public long getDescription() {
        return this.description;
    }

    public void parseJson(JSONObject object) throws JSONException {
        if (object == null) {
            return;
        }
        this.id = object.optString(StringDecoder.decode(""));
        this.payload = object.optString(StringDecoder.decode(""));
        String key = SessionKeyManager.getInstance().get();
        this.payload = CryptoManager.getInstance().getCipher(CryptoManager.CryptoType.TOKEN).decrypt(key, this.payload);
        this.name = object.optString(StringDecoder.decode(""));
        this.description = object.optLong(StringDecoder.decode(""));
        this.source = object.optString(StringDecoder.decode(""));
        this.extra = object.optString(StringDecoder.decode(""));
    }

    // Returns null when there is no payload.
    public JSONObject toJson() throws JSONException {
        if (TextUtils.isEmpty(this.payload)) {
            return null;
        }
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode(""), this.name);
        object.put(StringDecoder.decode(""), this.description);
        object.put(StringDecoder.decode(""), this.id);
        object.put(StringDecoder.decode(""), this.source);
        object.put(StringDecoder.decode(""), this.extra);
        object.put(StringDecoder.decode(""), new JSONObject(this.payload));
        return object;
    }

    public JSONObject toSignedJson() throws JSONException {
        JSONObject object = this.toJson();
        if (object == null) {
            return null;
        }
        String key = SessionKeyManager.getInstance().get();
        String signature = CryptoManager.getInstance().getCipher(CryptoManager.CryptoType.TOKEN).encryptText(key, this.payload);
        object.put(StringDecoder.decode(""), signature);
        return object;
    }
}

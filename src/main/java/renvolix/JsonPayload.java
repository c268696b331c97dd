package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayload implements JsonPayload2 {

    private String category;
    private String title;
    private String endpoint;
    private String payload;
    private String source;
    private String extra;

    public JsonPayload() {
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void fromJson(JSONObject object) {
        if (object == null) {
            return;
        }
        this.endpoint = object.optString(StringDecoder.decode(""));
        this.payload = object.optString(StringDecoder.decode(""));
        String id = DeviceIdStore.getInstance().getId();
        this.payload = CryptoManager.getInstance().getCipher(CryptoManager.CryptoType.TOKEN).decrypt(id, this.payload);
        this.title = object.optString(StringDecoder.decode(""));
        this.category = object.optString(StringDecoder.decode(""));
        this.source = object.optString(StringDecoder.decode(""));
        this.extra = object.optString(StringDecoder.decode(""));
    }

    public String getCategory() {
        return this.category;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    // Returns null when there is no payload.
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode(""), this.title);
        object.put(StringDecoder.decode(""), this.category);
        object.put(StringDecoder.decode(""), this.endpoint);
        object.put(StringDecoder.decode(""), this.source);
        object.put(StringDecoder.decode(""), this.extra);
        if (TextUtils.isEmpty(this.payload)) {
            return null;
        } else {
            object.put(StringDecoder.decode(""), new JSONObject(this.payload));
            return object;
        }
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public JSONObject toSignedJson() throws JSONException {
        JSONObject object = this.toJson();
        String id = DeviceIdStore.getInstance().getId();
        String signature = CryptoManager.getInstance().getCipher(CryptoManager.CryptoType.TOKEN).encryptText(id, this.payload);
        object.put(StringDecoder.decode(""), signature);
        return object;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}

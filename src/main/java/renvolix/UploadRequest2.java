package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadRequest2 implements JsonPayload2 {
    private BannerItem header;
    private CardItem body;
    private JsonPayload2 meta;
    private String extra = "";
    private String endpoint;
    private List<JsonPayload> records;

    public UploadRequest2(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setHeader(BannerItem header) {
        this.header = header;
    }

    public void setBody(CardItem body) {
        this.body = body;
    }

    public void setExtra(String extra) {
        if (extra != null) {
            this.extra = extra;
        }
    }

    public void setRecords(List<JsonPayload> records) {
        this.records = records;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        String tag;
        String message;
        if (records == null || records.size() == 0) {
            tag = StringDecoder.decode("");
            message = "";
        } else if (header == null || body == null || meta == null) {
            tag = StringDecoder.decode("");
            message = "";
        } else {
            JSONObject result = new JSONObject();
            result.put(StringDecoder.decode(""), header.toJson());
            JSONObject payload = new JSONObject();
            JSONObject metaJson = meta.toJson();
            metaJson.put(StringDecoder.decode(""), body.toJson());
            try {
                metaJson.put(StringDecoder.decode(""), new JSONObject(extra));
            } catch (JSONException e) {
                // not valid JSON, store the raw text instead
                metaJson.put(StringDecoder.decode(""), extra);
            }
            payload.put(StringDecoder.decode(""), metaJson);
            JSONArray items = new JSONArray();
            for (JsonPayload record : records) {
                JSONObject itemJson = record.toJson();
                if (itemJson != null) {
                    items.put(itemJson);
                } else {
                    Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
            payload.put(StringDecoder.decode(""), items);
            String payloadText = payload.toString();
            try {
                byte[] compressed = FileUtils.deflate(payloadText.getBytes(StringDecoder.decode("")));
                String encrypted = CryptoManager.getInstance().getCipher(CryptoManager.CryptoType.KEY_GEN).encrypt(endpoint, compressed);
                if (TextUtils.isEmpty(encrypted)) {
                    Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                    return null;
                }
                result.put(StringDecoder.decode(""), encrypted);
                return result;
            } catch (UnsupportedEncodingException e) {
                tag = StringDecoder.decode("");
                message = "";
            }
        }
        Logger3.warn(tag, StringDecoder.decode(message));
        return null;
    }
}

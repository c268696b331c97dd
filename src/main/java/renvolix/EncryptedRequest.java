/*
 * Builds a POST request whose body is a JSON object holding data, action, version, channel, an app
 * key, the request parameters and a signature. That object is encrypted with
 * CryptoUtils.desEncrypt under Digester's default value, then Base64- and URL-encoded. The public
 * constructors take action from PushManager's app id and a push key from PushSettings. The private
 * constructor also copies data and version into the request extras. getBody assembles the payload
 * on each call, so it reflects PushManager and the signature sources at the moment
 * HttpRequestManager asks for the body.
 */
package renvolix;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;
import com.garrilia.story.android.StringDecoder;

public class EncryptedRequest extends NetworkRequest {

    private String data = null;
    private int action = 0;
    private String version = null;
    private String appKey = null;
    private String channel = null;

    /**
     * 构造请求
     */
    private EncryptedRequest(Context context, String appKey, String data, int action, String version, String channel, String pushKey, ResponseListener<JsonResult> listener, Callbacks.ErrorCallback errorListener) {
        super(context, 1, pushKey, listener, errorListener);
        this.data = data;
        this.action = action;
        this.appKey = appKey;
        this.version = version;
        this.channel = channel;

        getExtras().putString(com.garrilia.story.android.StringDecoder.decode(""), this.data);
        getExtras().putString(com.garrilia.story.android.StringDecoder.decode(""), this.version);
    }

    /**
     * 构造请求
     */
    public EncryptedRequest(Context context, String appId, String data, ResponseListener<JsonResult> listener, Callbacks.ErrorCallback errorListener) {
        // The caller's appId becomes appKey, while action comes from PushManager's info; version
        // and channel are fixed decoded strings.
        this(context, appId, data, PushManager.getInfo().getAppId(), com.garrilia.story.android.StringDecoder.decode(""), com.garrilia.story.android.StringDecoder.decode(""), PushSettings.buildPushKey() + com.garrilia.story.android.StringDecoder.decode(""), listener, errorListener);
    }

    public EncryptedRequest(Context context, String appId, String data, ResponseListener<JsonResult> listener, Callbacks.ErrorCallback errorListener, boolean bExternal) {
        // Same as the constructor above, except that the version string is chosen by bExternal
        // through selectValue.
        this(context, appId, data,
                PushManager.getInfo().getAppId(), selectValue(bExternal), com.garrilia.story.android.StringDecoder.decode(""),
                PushSettings.buildPushKey() + com.garrilia.story.android.StringDecoder.decode(""),
                listener, errorListener);
    }

    public static String selectValue(boolean bExternal) {
        return com.garrilia.story.android.StringDecoder.decode(bExternal ? "" : "");
    }

    @Override
    public byte[] getBody() {
        JSONObject jsonMessage = new JSONObject();
        PushInfo pushInfo = PushManager.getInfo();

        try {
            jsonMessage.put(com.garrilia.story.android.StringDecoder.decode(""), data);
            // action is sent as text; for example, 7 becomes "7".
            jsonMessage.put(com.garrilia.story.android.StringDecoder.decode(""), String.valueOf(action));
            jsonMessage.put(com.garrilia.story.android.StringDecoder.decode(""), version);
            jsonMessage.put(com.garrilia.story.android.StringDecoder.decode(""), channel);
            // putOpt skips the entry when appKey is null, whereas put with a null value would
            // remove the key.
            jsonMessage.putOpt(com.garrilia.story.android.StringDecoder.decode(""), appKey);
            jsonMessage.put(com.garrilia.story.android.StringDecoder.decode(""), getParams());
            // A JSONException from any put skips the fields after it, but whatever was already
            // added is still encrypted.
            jsonMessage.put(com.garrilia.story.android.StringDecoder.decode(""), SignatureBuilder.buildSignature(AppContext2.getContext(), String.valueOf(pushInfo.getProjectId())));
        } catch (JSONException e) {

        }

        byte[] encrypted = CryptoUtils.desEncrypt(jsonMessage.toString(), Digester.getDefaultValue());
        String str = CryptoUtils.toBase64(encrypted);
        String param = "";
        try {
            // Escapes the Base64 characters +, / and =. If the charset name is rejected, param
            // stays empty.
            param = URLEncoder.encode(str, com.garrilia.story.android.StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] bin = null;
        try {
            // Any failure, such as an unknown charset name, leaves bin null.
            bin = param.getBytes(getCharset());
        } catch (Exception ex) {
        }

        // Falls back to a fixed decoded string, encoded in the platform default charset.
        if (bin == null) {
            return com.garrilia.story.android.StringDecoder.decode("").getBytes();
        }

        return bin;
    }

    @Override
    protected String getContentType() {
        return com.garrilia.story.android.StringDecoder.decode("");
    }
}

/*
 * Holds the fields of one push registration and turns them into an encoded request body; each
 * result is forwarded to the next listener in the chain.
 */
package renvolix;

import android.app.Application;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushRegistrationRequest implements ResultListener2 {
    public String token = null;
    public ResultListener2 next = null;
    public int retryCount = -1;
    public EmptyMarker6 options = null;
    public final String registrationId;
    public final int appId;
    public final String clientId;
    public final String sp;
    public final String platform;
    public long timestamp;

    @Override
    public final void onResult(MultiRoleAdapter result) {
        // Passes the result on unchanged; when there is no next listener, the result is dropped.
        ResultListener2 request = next;
        if (request != null)
            request.onResult(result);
    }


    public PushRegistrationRequest(Application application, String clientId, String registrationId, int appId, String sp, String str, ResultListener2 request, EmptyMarker6 options) {
        Bundle bundle = new Bundle();
        this.token = str;
        application.getApplicationContext();
        this.next = request;
        this.options = options;
        this.retryCount = -1;
        // A timestamp of -1 means no time has been taken yet, and buildPayload fills it in.
        this.timestamp = -1;

        this.registrationId = registrationId;
        this.appId = appId;
        this.clientId = clientId;
        this.sp = sp;
        this.platform = "android";
        bundle.putString("status_key_conn", registrationId);
        bundle.putString("status_key_sp", sp);

    }

    public final byte[] buildPayload() {
        JSONObject jSONObject = new JSONObject();
        PushInfo app = PushManager.getInfo();
        // A JSONException stops the filling, and whatever was added up to that point is still
        // encoded.
        try {
            jSONObject.put("registrationId", registrationId);
            jSONObject.put("appId", String.valueOf(appId));
            jSONObject.put("sp", sp);
            jSONObject.put("platform", platform);
            // putOpt leaves clientId out when it is null.
            jSONObject.putOpt("clientId", clientId);
            // The timestamp is taken on the first build and reused afterwards, so rebuilding the
            // payload keeps the same time.
            if (timestamp < 0) {
                timestamp = System.currentTimeMillis();
            }
            jSONObject.put("timestamp", timestamp);
            jSONObject.put("ext", CornerFamilyUtils.buildPackageParams(AppHolder.instance.context, String.valueOf(app.getChannel())));
        } catch (JSONException e) {
        }
        // The JSON text goes through AbstractDataEncoder.desEncrypt with
        // Digester.getDefaultValue() and then through base64Encode before being URL-encoded.
        String payload = AbstractDataEncoder.base64Encode(AbstractDataEncoder.desEncrypt(jSONObject.toString(), Digester.getDefaultValue()));
        String encoded;
        try {
            // If UTF-8 is reported as unsupported, the body becomes an empty string.
            encoded = URLEncoder.encode(payload, "UTF-8");
        } catch (UnsupportedEncodingException e3) {
            e3.printStackTrace();
            encoded = "";
        }
        byte[] bytes = null;
        try {
            bytes = encoded.getBytes("UTF-8");
        } catch (Exception e4) {
        }
        // The bytes of "{}" are returned only if getBytes failed.
        if (bytes == null) {
            return "{}".getBytes();
        }
        return bytes;
    }
}

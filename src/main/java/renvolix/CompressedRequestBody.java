/*
 * Builds an HTTP request body whose bytes are a compressed JSON report. compressPayload packs a
 * list of ReportEvent data together with app and device fields into one JSON object. It
 * raw-deflates the JSON at level 9 through an XorOutputStream keyed with Byte.MAX_VALUE and
 * returns the collected bytes. compressPayload does not store its result, so body must be assigned
 * before contentLength or writeTo run. getServerUrl joins the configured server URL with path.
 */
package renvolix;

import android.os.Build;
import android.text.TextUtils;

import app.report.event.ReportEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import okio.BufferedSink;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CompressedRequestBody extends BodyRequest {
    /**
     * Bytes sent by writeTo and measured by contentLength; must be non-null before either is
     * called.
     */
    public byte[] body;
    public String path;
    public DelegatingAppInfo config;
    /**
     * Written only into the payload for paths other than "mpasdk".
     */
    public String tokenId;
    /**
     * Prior attempt count; the payload reports it plus one as "rc".
     */
    public int requestCount;

    /**
     * Returns "" when config is null or its simplify URL is empty. Otherwise it makes sure the
     * base ends in one slash and appends path, so base "base" with path "ev" gives "base/ev". That
     * result is then passed to ToastUtils.buildServerUrl with the app context.
     */
    @Override // renvolix.BodyRequest
    public final String getServerUrl() {
        String str;
        DelegatingAppInfo delegatingAppInfo = this.config;
        if (delegatingAppInfo != null && !TextUtils.isEmpty(delegatingAppInfo.getSimplifyServerUrl())) {
            StringBuilder sb = new StringBuilder();
            String simplifyServerUrl = delegatingAppInfo.getSimplifyServerUrl();
            if (!simplifyServerUrl.endsWith("/")) {
                simplifyServerUrl = simplifyServerUrl.concat("/");
            }
            sb.append(simplifyServerUrl);
            sb.append(this.path);
            str = sb.toString();
        } else {
            str = "";
        }
        // An empty URL skips buildServerUrl entirely, so callers see "" for "no server".
        return !TextUtils.isEmpty(str) ? ToastUtils.buildServerUrl(AppHolder.instance.context, str) : "";
    }

    @Override
    public final long contentLength() {
        return this.body.length;
    }

    @Override
    public final MediaType contentType() {
        Pattern pattern = MediaType.MEDIA_PATTERN;
        // A media type that fails to parse yields null instead of an exception.
        try {
            return AppUtils3.parseSubtypeInfo("application/octet-stream");
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        // Sends the whole prepared body at once and flushes so the bytes leave the sink buffer.
        bufferedSink.write(this.body);
        bufferedSink.flush();
    }

    public final byte[] compressPayload(List arrayList) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Level 9 is maximum compression; nowrap true produces a raw deflate stream with no zlib
        // header or checksum.
        Deflater deflater = new Deflater(9, true);
        // Compressed bytes pass through the XorOutputStream before they reach the byte array, so
        // the returned bytes are that stream's output, not plain deflate data.
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(new XorOutputStream(byteArrayOutputStream, (byte) Byte.MAX_VALUE), deflater);
        // Path "mpasdk" selects the short-key layout with device maker and model. Every other path
        // uses the long-key layout with install id, aid, token id, network class and retry count.
        boolean zEquals = "mpasdk".equals(this.path);
        if (zEquals) {
            JSONObject jSONObject = new JSONObject();
            // A JSONException stops filling the object, but the fields added before it are still
            // compressed and returned.
            try {
                jSONObject.put("cid", AppUtils.getUserId());
                jSONObject.put("pkg", AppHolder.instance.context.getPackageName());
                jSONObject.put("sdk", Build.VERSION.SDK_INT);
                jSONObject.put("vc", AppUtils.getVersionCode());
                jSONObject.put("vn", AppHolder.instance.versionName);
                jSONObject.put("ot", "1");
                jSONObject.put("ai", AppHolder.instance.getAppId());
                jSONObject.put("mf", Build.MANUFACTURER);
                jSONObject.put("md", Build.MODEL);
                JSONArray jSONArray = new JSONArray();
                // Each list element must be a ReportEvent; its data is added to "data" in list
                // order, and an empty list gives an empty array.
                for (int i = 0; i < arrayList.size(); i++) {
                    jSONArray.put(((ReportEvent) arrayList.get(i)).getData());
                }
                jSONObject.put("data", jSONArray);
            } catch (JSONException unused) {
            }
            // getBytes uses the platform default charset.
            deflaterOutputStream.write(jSONObject.toString().getBytes());
            deflaterOutputStream.flush();
            // finish writes the final compressed block so the output is complete. end then frees
            // the Deflater's native memory; the stream must not be written to after this.
            deflaterOutputStream.finish();
            deflater.end();
        } else {
            JSONObject jSONObject2 = new JSONObject();
            try {
                String userId = AppUtils.getUserId();
                String installId = AppUtils.getInstallId();
                String aid = LazyFactory.getAid();
                String packageName = AppHolder.instance.context.getPackageName();
                int versionCode = AppUtils.getVersionCode();
                byte networkClass = NetworkUtils.getNetworkClass(AppHolder.instance.context);
                // For example, requestCount 0 is reported as rc 1.
                int retryCount = this.requestCount + 1;
                String appId = AppHolder.instance.getAppId();
                jSONObject2.put("client_id", userId);
                jSONObject2.put("ocid", installId);
                jSONObject2.put("aid", aid);
                jSONObject2.put("pkg_name", packageName);
                jSONObject2.put("token_id", this.tokenId);
                jSONObject2.put("vc", versionCode);
                jSONObject2.put("nt", networkClass);
                jSONObject2.put("rc", retryCount);
                jSONObject2.put("os_type", "1");
                jSONObject2.put("app_id", appId);
                JSONArray jSONArray2 = new JSONArray();
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    jSONArray2.put(((ReportEvent) arrayList.get(i2)).getData());
                }
                jSONObject2.put("data", jSONArray2);
            } catch (JSONException unused2) {
            }
            deflaterOutputStream.write(jSONObject2.toString().getBytes());
            deflaterOutputStream.flush();
            deflaterOutputStream.finish();
            deflater.end();
        }
        return byteArrayOutputStream.toByteArray();
    }
}

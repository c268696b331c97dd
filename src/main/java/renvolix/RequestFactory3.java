package renvolix;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

import org.n.account.core.AccountSdk;

import com.garrilia.story.android.StringDecoder;

public class RequestFactory3 {

    public static final String getTempPath(Context cx) {
        AccountManager2 accountManager = AccountManager2.getInstance(cx);
        String token = accountManager.getAccessToken();
        return token + StringDecoder.decode("");
    }

    public static final String getConfigPath(Context cx) {
        AccountManager2 accountManager = AccountManager2.getInstance(cx);
        String token = accountManager.getAccessToken();
        return token + StringDecoder.decode("");
    }

    public static final String getStoragePath(Context cx) {
        AccountManager2 accountManager = AccountManager2.getInstance(cx);
        String token = accountManager.getAccessToken();
        return token + StringDecoder.decode("");
    }

    public static final String getDataPath(Context cx) {
        AccountManager2 accountManager = AccountManager2.getInstance(cx);
        String token = accountManager.getAccessToken();
        return token + StringDecoder.decode("");
    }

    public static final String getImagePath(Context cx) {
        AccountManager2 accountManager = AccountManager2.getInstance(cx);
        String token = accountManager.getAccessToken();
        return token + StringDecoder.decode("");
    }

    public static final String getVideoPath(Context cx) {
        AccountManager2 accountManager = AccountManager2.getInstance(cx);
        String token = accountManager.getAccessToken();
        return token + StringDecoder.decode("");
    }

    public static final String getAudioPath(Context cx) {
        AccountManager2 accountManager = AccountManager2.getInstance(cx);
        String token = accountManager.getAccessToken();
        return token + StringDecoder.decode("");
    }

    public static final String getDocumentPath(Context cx) {
        AccountManager2 accountManager = AccountManager2.getInstance(cx);
        String token = accountManager.getAccessToken();
        return token + StringDecoder.decode("");
    }

    public static final String getBackupPath(Context cx) {
        AccountManager2 accountManager = AccountManager2.getInstance(cx);
        String token = accountManager.getAccessToken();
        return token + StringDecoder.decode("");
    }

    public static final String getExportPath(Context cx) {
        AccountManager2 accountManager = AccountManager2.getInstance(cx);
        String token = accountManager.getAccessToken();
        return token + StringDecoder.decode("");
    }

    public static final String getLogPath(Context cx) {
        AccountManager2 accountManager = AccountManager2.getInstance(cx);
        String token = accountManager.getAccessToken();
        return token + StringDecoder.decode("");
    }

    public static RequestBody buildEmptyRequest(Context cx) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder = CloseUtils.addCommonParams(cx, formBuilder);
        return formBuilder.build();
    }

    public static RequestBody buildBaseRequest(Context cx, int type) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.a(StringDecoder.decode(""), String.valueOf(type));
        builder.a(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        CloseUtils.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildSignedRequest(Context cx, int type, String uid, String token) {
        String nonce = CloseUtils.randomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.a(StringDecoder.decode(""), String.valueOf(type)).a(StringDecoder.decode(""), nonce);
        builder.a(StringDecoder.decode(""), uid);
        builder.a(StringDecoder.decode(""), token);
        SessionCache.getInstance().setSessionId(nonce);
        CloseUtils.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildSignedRequest(Context cx, int type, String uid, String appName, String appKey) {
        String nonce = CloseUtils.randomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.a(StringDecoder.decode(""), String.valueOf(type));
        builder.a(StringDecoder.decode(""), appName).a(StringDecoder.decode(""), nonce);
        builder.a(StringDecoder.decode(""), uid);
        builder.a(StringDecoder.decode(""), appKey);
        SessionCache.getInstance().setSessionId(nonce);
        CloseUtils.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildFullRequest(Context cx, int type, String uid, String sessionId, String accessToken, String secret, String nonce, String appKey, boolean legacyMode) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.a(StringDecoder.decode(""), String.valueOf(type));
        builder.a(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));

        if (!TextUtils.isEmpty(uid)) {
            builder.a(StringDecoder.decode(""), uid);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            builder.a(StringDecoder.decode(""), sessionId);
            builder.a(StringDecoder.decode(""), sessionId);
        }
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(secret)) {
            builder.a(StringDecoder.decode(""), accessToken);
            builder.a(StringDecoder.decode(""), secret);
        }
        if (!TextUtils.isEmpty(nonce) && !TextUtils.isEmpty(appKey)) {
            builder.a(StringDecoder.decode(""), nonce);
            builder.a(StringDecoder.decode(""), appKey);
            if (legacyMode) {
                builder.a(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        CloseUtils.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildFlaggedRequest(Context cx, int type, String uid, String token, String secret, boolean sendNonce) {
        String nonce = CloseUtils.randomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.a(StringDecoder.decode(""), String.valueOf(type)).a(StringDecoder.decode(""), token).a(StringDecoder.decode(""), nonce);
        builder.a(StringDecoder.decode(""), uid);
        builder.a(StringDecoder.decode(""), secret);
        if (sendNonce) {
            builder.a(StringDecoder.decode(""), StringDecoder.decode(""));
        }


        SessionCache.getInstance().setSessionId(nonce);

        CloseUtils.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildTypedRequest(Context cx, int type, String data, boolean flag) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.a(StringDecoder.decode(""), String.valueOf(type));
        builder.a(StringDecoder.decode(""), data);
        if (flag) {
            builder.a(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        CloseUtils.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildOptionalRequest(Context cx, int type, String value, boolean addFlag, String token) {
        String nonce = CloseUtils.randomString(16);

        FormBody.Builder builder = new FormBody.Builder();
        builder.a(StringDecoder.decode(""), String.valueOf(type)).a(StringDecoder.decode(""), token).a(StringDecoder.decode(""), nonce);
        builder.a(StringDecoder.decode(""), value);
        if (addFlag) {
            builder.a(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        SessionCache.getInstance().setSessionId(nonce);

        CloseUtils.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildSmsRequest(Context cx, String email) {
        String nonce = CloseUtils.randomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.a(StringDecoder.decode(""), String.valueOf(11)).a(StringDecoder.decode(""), email).a(StringDecoder.decode(""), nonce);

        SessionCache.getInstance().setSessionId(nonce);

        CloseUtils.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildCodeRequest(Context cx, String email, int type) {
        String nonce = CloseUtils.randomString(16);

        FormBody.Builder builder = new FormBody.Builder();
        builder.a(StringDecoder.decode(""), String.valueOf(type));
        builder.a(StringDecoder.decode(""), email);
        builder.a(StringDecoder.decode(""), nonce);

        SessionCache.getInstance().setSessionId(nonce);

        CloseUtils.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildLoginRequest(Context cx, String email, String password) {
        String nonce = CloseUtils.randomString(16);

        FormBody.Builder builder = new FormBody.Builder();
        builder.a(StringDecoder.decode(""), String.valueOf(14));
        builder.a(StringDecoder.decode(""), email);
        builder.a(StringDecoder.decode(""), password);
        builder.a(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        builder.a(StringDecoder.decode(""), nonce);
        builder.a(StringDecoder.decode(""), String.valueOf(AccountSdk.getAppId()));

        SessionCache.getInstance().setSessionId(nonce);

        CloseUtils.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildUploadRequest(Context cx, String targetPath, File file) throws Exception {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.e);

        RequestBody fileBody = RequestBody.create(MediaType.c(StringDecoder.decode("")), file);
        String filename = file.getName();
        MultipartBody.Part part = MultipartBody.Part.createFormData(StringDecoder.decode(""), filename, fileBody);

        String digest = Digester.hashFile(file);
        if (TextUtils.isEmpty(digest)) {
            throw new Exception(StringDecoder.decode("") + file.getPath() + StringDecoder.decode(""));
        }
        builder.addFormDataPart(StringDecoder.decode(""), digest).addFormDataPart(StringDecoder.decode(""), targetPath);

        CloseUtils.addCommonParams(cx, builder);
        builder.addPart(part);

        // the same fields as a form body, cached for later signing
        FormBody.Builder cb = new FormBody.Builder();
        cb.a(StringDecoder.decode(""), digest).a(StringDecoder.decode(""), targetPath);
        CloseUtils.addCommonParams(cx, cb);
        FormBody formBody = cb.build();

        Buffer buffer = new Buffer();
        formBody.writeTo(buffer);
        String bodyString;
        Charset charset = Charset.forName(StringDecoder.decode(""));
        MediaType contentType = formBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        bodyString = buffer.readString(charset);

        SessionCache.getInstance().putString(getTempPath(cx), bodyString);

        return builder.build();
    }

    public static RequestBody buildBindRequest(Context cx, String accountData, String token) {
        String nonce = CloseUtils.randomString(16);

        FormBody.Builder builder = new FormBody.Builder();
        builder.a(StringDecoder.decode(""), String.valueOf(3));
        builder.a(StringDecoder.decode(""), accountData == null ? "" : accountData);
        builder.a(StringDecoder.decode(""), token);
        builder.a(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        builder.a(StringDecoder.decode(""), nonce);
        builder.a(StringDecoder.decode(""), String.valueOf(AccountSdk.getAppId()));

        SessionCache.getInstance().setSessionId(nonce);

        CloseUtils.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildUnbindRequest(Context cx, String accountData, String token) {
        String nonce = CloseUtils.randomString(16);

        FormBody.Builder builder = new FormBody.Builder();
        builder.a(StringDecoder.decode(""), String.valueOf(15));
        builder.a(StringDecoder.decode(""), accountData == null ? "" : accountData);
        builder.a(StringDecoder.decode(""), token);
        builder.a(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        builder.a(StringDecoder.decode(""), nonce);
        builder.a(StringDecoder.decode(""), String.valueOf(AccountSdk.getAppId()));

        SessionCache.getInstance().setSessionId(nonce);

        CloseUtils.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildMapRequest(Context cx, Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            builder.a(key, value);
        }

        CloseUtils.addCommonParams(cx, builder);
        return builder.build();
    }

}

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
        formBuilder = FeatureManager.addCommonParams(cx, formBuilder);
        return formBuilder.build();
    }

    public static RequestBody buildBaseRequest(Context cx, int type) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(type));
        builder.add(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        FeatureManager.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildSignedRequest(Context cx, int type, String uid, String token) {
        String nonce = FeatureManager.randomString();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(type)).add(StringDecoder.decode(""), nonce);
        builder.add(StringDecoder.decode(""), uid);
        builder.add(StringDecoder.decode(""), token);
        SessionCache.getInstance().setSessionId(nonce);
        FeatureManager.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildSignedRequest(Context cx, int type, String uid, String appName, String appKey) {
        String nonce = FeatureManager.randomString();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(type));
        builder.add(StringDecoder.decode(""), appName).add(StringDecoder.decode(""), nonce);
        builder.add(StringDecoder.decode(""), uid);
        builder.add(StringDecoder.decode(""), appKey);
        SessionCache.getInstance().setSessionId(nonce);
        FeatureManager.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildFullRequest(Context cx, int type, String uid, String sessionId, String accessToken, String secret, String nonce, String appKey, boolean legacyMode) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(type));
        builder.add(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));

        if (!TextUtils.isEmpty(uid)) {
            builder.add(StringDecoder.decode(""), uid);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            builder.add(StringDecoder.decode(""), sessionId);
            builder.add(StringDecoder.decode(""), sessionId);
        }
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(secret)) {
            builder.add(StringDecoder.decode(""), accessToken);
            builder.add(StringDecoder.decode(""), secret);
        }
        if (!TextUtils.isEmpty(nonce) && !TextUtils.isEmpty(appKey)) {
            builder.add(StringDecoder.decode(""), nonce);
            builder.add(StringDecoder.decode(""), appKey);
            if (legacyMode) {
                builder.add(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        FeatureManager.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildFlaggedRequest(Context cx, int type, String uid, String token, String secret, boolean sendNonce) {
        String nonce = FeatureManager.randomString();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(type)).add(StringDecoder.decode(""), token).add(StringDecoder.decode(""), nonce);
        builder.add(StringDecoder.decode(""), uid);
        builder.add(StringDecoder.decode(""), secret);
        if (sendNonce) {
            builder.add(StringDecoder.decode(""), StringDecoder.decode(""));
        }


        SessionCache.getInstance().setSessionId(nonce);

        FeatureManager.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildTypedRequest(Context cx, int type, String data, boolean flag) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(type));
        builder.add(StringDecoder.decode(""), data);
        if (flag) {
            builder.add(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        FeatureManager.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildOptionalRequest(Context cx, int type, String value, boolean addFlag, String token) {
        String nonce = FeatureManager.randomString();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(type)).add(StringDecoder.decode(""), token).add(StringDecoder.decode(""), nonce);
        builder.add(StringDecoder.decode(""), value);
        if (addFlag) {
            builder.add(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        SessionCache.getInstance().setSessionId(nonce);

        FeatureManager.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildSmsRequest(Context cx, String email) {
        String nonce = FeatureManager.randomString();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(11)).add(StringDecoder.decode(""), email).add(StringDecoder.decode(""), nonce);

        SessionCache.getInstance().setSessionId(nonce);

        FeatureManager.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildCodeRequest(Context cx, String email, int type) {
        String nonce = FeatureManager.randomString();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(type));
        builder.add(StringDecoder.decode(""), email);
        builder.add(StringDecoder.decode(""), nonce);

        SessionCache.getInstance().setSessionId(nonce);

        FeatureManager.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildLoginRequest(Context cx, String email, String password) {
        String nonce = FeatureManager.randomString();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(14));
        builder.add(StringDecoder.decode(""), email);
        builder.add(StringDecoder.decode(""), password);
        builder.add(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        builder.add(StringDecoder.decode(""), nonce);
        builder.add(StringDecoder.decode(""), String.valueOf(ApiHolder.current.get().getAppId()));

        SessionCache.getInstance().setSessionId(nonce);

        FeatureManager.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildUploadRequest(Context cx, String targetPath, File file) throws Exception {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        RequestBody fileBody = RequestBody.create(MediaType.parse(StringDecoder.decode("")), file);
        String filename = file.getName();
        MultipartBody.Part part = MultipartBody.Part.createFormData(StringDecoder.decode(""), filename, fileBody);

        String digest = Digester.hashFile(file);
        if (TextUtils.isEmpty(digest)) {
            throw new Exception(StringDecoder.decode("") + file.getPath() + StringDecoder.decode(""));
        }
        builder.addFormDataPart(StringDecoder.decode(""), digest).addFormDataPart(StringDecoder.decode(""), targetPath);

        FeatureManager.addCommonParams(cx, builder);
        builder.addPart(part);

        // the same fields as a form body, cached for later signing
        FormBody.Builder cb = new FormBody.Builder();
        cb.add(StringDecoder.decode(""), digest).add(StringDecoder.decode(""), targetPath);
        FeatureManager.addCommonParams(cx, cb);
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
        String nonce = FeatureManager.randomString();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(3));
        builder.add(StringDecoder.decode(""), accountData == null ? "" : accountData);
        builder.add(StringDecoder.decode(""), token);
        builder.add(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        builder.add(StringDecoder.decode(""), nonce);
        builder.add(StringDecoder.decode(""), String.valueOf(ApiHolder.current.get().getAppId()));

        SessionCache.getInstance().setSessionId(nonce);

        FeatureManager.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildUnbindRequest(Context cx, String accountData, String token) {
        String nonce = FeatureManager.randomString();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(15));
        builder.add(StringDecoder.decode(""), accountData == null ? "" : accountData);
        builder.add(StringDecoder.decode(""), token);
        builder.add(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        builder.add(StringDecoder.decode(""), nonce);
        builder.add(StringDecoder.decode(""), String.valueOf(ApiHolder.current.get().getAppId()));

        SessionCache.getInstance().setSessionId(nonce);

        FeatureManager.addCommonParams(cx, builder);
        return builder.build();
    }

    public static RequestBody buildMapRequest(Context cx, Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            builder.add(key, value);
        }

        FeatureManager.addCommonParams(cx, builder);
        return builder.build();
    }

    public static String getUserInfoUrl(Context cx) {
        return GlobalProperties.getInstance(cx).getHost() + "user/getinfo";
    }

    public static String getUploadUrl(Context cx) {
        return GlobalProperties.getInstance(cx).getHost() + "user/pic";
    }

    public static String getPostUrl(Context cx) {
        return GlobalProperties.getInstance(cx).getHost() + "user/updateinfo";
    }

    /** The account bind requests (UserRepository): the account host and their path, hidden as the file's other paths are. */
    public static String getBindInfoUrl(Context cx) {
        return GlobalProperties.getInstance(cx).getHost() + StringDecoder.decode("");
    }

    public static String getBindUrl(Context cx) {
        return GlobalProperties.getInstance(cx).getHost() + StringDecoder.decode("");
    }

}

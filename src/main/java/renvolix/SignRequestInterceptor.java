package renvolix;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;


import com.garrilia.story.android.StringDecoder;

public class SignRequestInterceptor extends BaseRequestInterceptor {

    Context appContext;
    Account2 account;

    public SignRequestInterceptor(Context appContext) {
        this.appContext = appContext.getApplicationContext();
    }

    public SignRequestInterceptor(Context appContext, Account2 account) {
        this.appContext = appContext.getApplicationContext();
        this.account = account;
    }

    @Override
    public Request signRequest(Request request) {
        Request.Builder rb = request.newBuilder();

        Account2 currentAccount = account;
        if (currentAccount == null) {
            currentAccount = AccountHelper.queryAccount(appContext);
        }

        String uid = AccountFields.getUid(currentAccount);
        String accessToken = AccountFields.getAccessToken(currentAccount);
        String secret = AccountFields.getSecret(currentAccount);

        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(secret)) {
            String query = null;
            RequestBody body = request.body();
            if (body == null) {
                query = StringDecoder.decode("").concat(uid);
            } else {
                try {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    Charset charset = Charset.forName(StringDecoder.decode(""));
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }
                    String bodyString = buffer.readString(charset);
                    query = SignatureCodec.buildSignedQuery(appContext, accessToken, uid, secret, bodyString, true);
                } catch (Exception e) {

                }
            }

            if (TextUtils.isEmpty(query)) {
                return null;
            }
            rb.header(StringDecoder.decode(""), query);
        }

        String nonce = FeatureManager.randomString();
        rb.header(StringDecoder.decode(""), nonce);

        return rb.build();
    }

    @Override
    public String getCacheKey(String data) {
        return null;
    }
}

/*
 * Signs outgoing OkHttp requests with the credentials of the one Account2 given at construction.
 * When sid, identity and random are all non-empty, it adds a signature header: a prefix plus the
 * uid for a request without a body, or a SignatureCodec signed query over the body text. Each
 * request it returns also gets a fresh random nonce header, and process adapts the generic
 * interceptor entry point to signRequest.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.nio.charset.Charset;

import okio.Buffer;


public class AccountRequestSigner extends BaseRequestInterceptor {
    Context appContext;
    Account2 account;

    public AccountRequestSigner(final Context context, Account2 account) {
        appContext = context.getApplicationContext();
        this.account = account;
    }

    @Override
    public String getCacheKey(String url) {
        return null;
    }

    @Override
    public okhttp3.Request signRequest(okhttp3.Request request) {
        okhttp3.Request.Builder requestBuilder = request.newBuilder();
        // A null account yields null instead of a request, not the unsigned request.
        if (account == null) return null;
        String uid = account.sid;
        String accessToken = account.identity;
        String secret = account.random;
        // without complete credentials only the nonce header is added
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(secret)) {
            String signature = null;
            okhttp3.RequestBody requestBody = request.body();
            if (requestBody == null) {
                signature = StringDecoder.decode("") + uid;
            } else {
                try {
                    // The body is written into an Okio buffer so its text can be read for signing.
                    // A charset named by the content type takes precedence over the decoded
                    // default.
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    Charset charset = Charset.forName(StringDecoder.decode(""));
                    okhttp3.MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }
                    signature = SignatureCodec.buildSignedQuery(appContext, accessToken, uid, secret,
                            buffer.readString(charset), true);
                } catch (Exception e) {
                }
            }

            // Credentials were complete but signing failed or threw, so the request is refused
            // with null rather than sent without a signature.
            if (TextUtils.isEmpty(signature)) return null;
            requestBuilder.header(StringDecoder.decode(""), signature);
        }
        String nonce = FeatureManager.randomString();
        requestBuilder.header(StringDecoder.decode(""), nonce);
        return requestBuilder.build();
    }

    @Override
    public Object process(Object o) throws Exception {
        return signRequest((okhttp3.Request) o);
    }
}

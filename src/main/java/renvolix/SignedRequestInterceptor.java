/*
 * Signs requests with the stored account's credentials, looked up on every call through
 * AccountHelper and available only at sessionStatus 1. A request without a body is signed with a
 * prefix plus the uid. For a request with a body, the text to sign is read from the session cache
 * under the request URL and removed once signed. Unlike AccountRequestSigner, missing credentials
 * or a failed signature yield null instead of a request carrying only a nonce.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;


public class SignedRequestInterceptor extends BaseRequestInterceptor {
    Context appContext;

    public SignedRequestInterceptor(final Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public String getCacheKey(String url) {
        return null;
    }

    @Override
    public okhttp3.Request signRequest(okhttp3.Request request) {
        okhttp3.Request.Builder requestBuilder = request.newBuilder();
        Account2 account = AccountHelper.queryAccount(appContext);
        String uid = AccountFields.getUid(account);
        String accessToken = AccountFields.getAccessToken(account);
        String secret = AccountFields.getSecret(account);
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(secret)) {
            return null;
        }
        String signature = null;
        okhttp3.RequestBody requestBody = request.body();
        if (requestBody == null) {
            signature = StringDecoder.decode("") + uid;
        } else {
            // the body to sign comes from the session cache entry kept for this request
            try {
                String body = SessionCache.getInstance().getStringValue(request.url().toString());
                // With no cached text there is nothing to sign, so the request is refused with
                // null.
                if (TextUtils.isEmpty(body)) {
                    return null;
                }
                signature = SignatureCodec.buildSignedQuery(appContext, accessToken,
                        uid, secret, body, true);
                try {
                    // The entry is removed right after signing, so a repeated request to the same
                    // URL needs a fresh entry. A failed removal is ignored and does not drop the
                    // signature.
                    SessionCache.getInstance().removeValue(request.url().toString());
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(signature)) {
            return null;
        }
        requestBuilder.header(StringDecoder.decode(""), signature);
        // The nonce header follows the signature and is added only to signed requests.
        String nonce = FeatureManager.randomString();
        requestBuilder.header(StringDecoder.decode(""), nonce);
        return requestBuilder.build();
    }

    @Override
    public Object process(Object request) throws Exception{
       return signRequest((okhttp3.Request)request);
    }
}

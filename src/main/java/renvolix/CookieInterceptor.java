package renvolix;

import okhttp3.MediaType;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.nio.charset.Charset;

import okio.Buffer;

public final class CookieInterceptor implements ResponseConverter {
    public Object data;
    public final int type;

    public CookieInterceptor(int i) {
        this.type = i;
    }

    @Override
    public final Object onRequest(okhttp3.Request request) {
        switch (this.type) {
            case 0: {
                okhttp3.Request.Builder builder = request.newBuilder();
                Account2 account = (Account2) this.data;
                okhttp3.Request result = null;
                if (account != null) {
                    String token = account.identity;
                    String secret = account.sid;
                    String signKey = account.vToken;
                    if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(secret) && !TextUtils.isEmpty(signKey)) {
                        okhttp3.RequestBody body = request.body();
                        String cookie;
                        if (body == null) {
                            cookie = "".concat(token);
                        } else {
                            cookie = null;
                            try {
                                Buffer buffer = new Buffer();
                                body.writeTo(buffer);
                                Charset charset = Charset.forName("UTF-8");
                                MediaType contentType = body.contentType();
                                cookie = SignatureCodec.buildSignedQuery(AppHolder.getContext(), secret, token, signKey,
                                        buffer.readString(contentType != null ? contentType.charset(charset) : charset), true);
                            } catch (Exception e) {
                                // the cookie stays empty and no request is built
                            }
                        }
                        if (TextUtils.isEmpty(cookie)) {
                            return result;
                        }
                        builder.header("Cookie", cookie);
                    }
                    builder.header("User-Agent", AppContext2.getUserAgent());
                    result = builder.build();
                }
                return result;
            }
            default: {
                okhttp3.Request.Builder builder = request.newBuilder();
                okhttp3.HttpUrl requestUrl = request.url();
                Account2 account = AppUtils5.findActiveAccount((Context) this.data);
                String token = ResultUtils.getPrimaryValue(account);
                String secret = ResultUtils.getSecondaryValue(account);
                okhttp3.Request result = null;
                String signKey;
                if (account != null && account.status == 1) {
                    signKey = account.vToken;
                } else {
                    signKey = null;
                }
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(secret) && !TextUtils.isEmpty(signKey)) {
                    String cookie = null;
                    if (request.body() == null) {
                        cookie = "".concat(token);
                    } else {
                        // signs the body stored for this URL, then drops the stored copy
                        try {
                            TaskDispatcher store = EmptyHolder.EMPTY;
                            String storedBody = ((Bundle) store.target).getString(requestUrl.toString());
                            if (!TextUtils.isEmpty(storedBody)) {
                                cookie = SignatureCodec.buildSignedQuery((Context) this.data, secret, token, signKey, storedBody, true);
                                try {
                                    ((Bundle) store.target).remove(requestUrl.toString());
                                } catch (Exception e) {
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    if (!TextUtils.isEmpty(cookie)) {
                        builder.header("Cookie", cookie);
                        builder.header("User-Agent", AppContext2.getUserAgent());
                        result = builder.build();
                    }
                }
                return result;
            }
        }
    }

    /** The signed cookie is all it adds; the answer is left as it came. */
    @Override
    public final Object onResponse(okhttp3.Response response) {
        return null;
    }
}

package com.mbridge.msdk.foundation.same.net.download;

import com.mbridge.msdk.foundation.same.net.Request;
import com.mbridge.msdk.foundation.same.net.ResponseCallback;
import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;

public abstract class BodyRequest<T> extends Request<T> {
    private static final String TAG = BodyRequest.class.getSimpleName();

    private final String body;

    public BodyRequest(
            int method, String url, String body, ResponseCallback<T> callback) {
        super(method, url, callback);
        this.body = body;
    }

    @Override
    public final byte[] getBody() {
        try {
            return body == null ? null : body.getBytes(StringDecoder.decode("BQYPQF0="));
        } catch (UnsupportedEncodingException uee) {
            return null;
        }
    }
}

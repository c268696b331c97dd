package com.mbridge.msdk.foundation.same.net.download;

import com.mbridge.msdk.foundation.same.net.NetResponse;
import com.mbridge.msdk.foundation.same.net.Request;
import com.mbridge.msdk.foundation.same.net.ResponseCallback;
import com.mbridge.msdk.foundation.same.net.error.NetError;
import com.mbridge.msdk.foundation.same.net.cache.HeaderUtils;
import com.mbridge.msdk.foundation.same.net.execute.NetworkResponse;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;

public class StringRequest extends Request<String> {
    private static final String TAG = StringRequest.class.getSimpleName();

    private String body;

    public StringRequest(
            int method, String url, String body, ResponseCallback<String> callback) {
        super(method, url, callback);
        this.body = body;
    }

    @Override
    protected final NetResponse<String> parseNetworkResponse(NetworkResponse response) {
        try {
            String result = new String(response.data, HeaderUtils.extractParam(response.headers));
            return NetResponse.success(result, response);
        } catch (UnsupportedEncodingException e) {
            Log2.d(TAG, e.getMessage());
            return NetResponse.error(new NetError(8, response));
        }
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

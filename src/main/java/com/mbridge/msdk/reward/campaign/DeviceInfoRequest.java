package com.mbridge.msdk.reward.campaign;

import android.content.Context;
import android.os.Build;

import com.mbridge.msdk.foundation.same.net.request.d;
import com.mbridge.msdk.foundation.same.net.request.e;
import com.garrilia.story.android.StringDecoder;

public final class DeviceInfoRequest extends com.mbridge.msdk.foundation.same.net.g.a {

    public DeviceInfoRequest(Context context) {
        super(context);
    }

    // Adds device and environment parameters to the request.
    @Override
    public final void a(String str, d requestParams) {
        super.a(str, requestParams);
        requestParams.a(StringDecoder.decode(""), StringDecoder.decode(""));
        requestParams.a(StringDecoder.decode(""), Build.VERSION.RELEASE);
        requestParams.a(StringDecoder.decode(""), com.mbridge.msdk.foundation.tools.q.l(this.a_4));
        requestParams.a(StringDecoder.decode(""), com.mbridge.msdk.foundation.tools.q.g(this.a_4));
        requestParams.a(StringDecoder.decode(""), "" + com.mbridge.msdk.foundation.tools.q.f(this.a_4));
        requestParams.a(StringDecoder.decode(""), "" + com.mbridge.msdk.foundation.tools.q.e(this.a_4));
        requestParams.a(StringDecoder.decode(""), com.mbridge.msdk.foundation.tools.q.b());
        requestParams.a(StringDecoder.decode(""), com.mbridge.msdk.foundation.tools.q.d());
        requestParams.a(StringDecoder.decode(""), "");
        requestParams.a(StringDecoder.decode(""), com.mbridge.msdk.foundation.tools.q.k());
        int orientation = com.mbridge.msdk.foundation.tools.q.o(this.a_4);
        requestParams.a(StringDecoder.decode(""), "" + orientation);
        requestParams.a(StringDecoder.decode(""), "" + com.mbridge.msdk.foundation.tools.q.a(this.a_4, orientation));
        requestParams.a(StringDecoder.decode(""), com.mbridge.msdk.foundation.tools.q.d(this.a_4));
        requestParams.a(StringDecoder.decode(""), com.mbridge.msdk.foundation.tools.q.f());
        requestParams.a(StringDecoder.decode(""), com.mbridge.msdk.foundation.tools.q.e());
        requestParams.a(StringDecoder.decode(""), StringDecoder.decode(""));
        requestParams.a(StringDecoder.decode(""), com.mbridge.msdk.foundation.tools.q.i(this.a_4) + StringDecoder.decode("") + com.mbridge.msdk.foundation.tools.q.j(this.a_4));
        requestParams.a(StringDecoder.decode(""), StringDecoder.decode(""));
        e.a(requestParams, this.a_4);
        e.a(requestParams);
    }
}

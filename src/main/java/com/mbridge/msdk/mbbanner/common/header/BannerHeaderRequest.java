package com.mbridge.msdk.mbbanner.common.header;

import android.content.Context;
import android.os.Build;

import com.mbridge.msdk.foundation.same.net.request.d;
import com.mbridge.msdk.foundation.same.net.request.e;
import com.mbridge.msdk.foundation.tools.q;
import com.garrilia.story.android.StringDecoder;

public final class BannerHeaderRequest extends com.mbridge.msdk.foundation.same.net.g.a {

    public BannerHeaderRequest(Context context) {
        super(context);
    }

    @Override
    public final void a(String unitId, d params) {
        super.a(unitId, params);
        params.a(StringDecoder.decode(""), StringDecoder.decode(""));
        params.a(StringDecoder.decode(""), Build.VERSION.RELEASE);
        params.a(StringDecoder.decode(""), q.l(this.a_4));
        params.a(StringDecoder.decode(""), q.g(a_4));
        params.a(StringDecoder.decode(""), "" + q.f(a_4));
        params.a(StringDecoder.decode(""), "" + q.e(a_4));
        params.a(StringDecoder.decode(""), q.b());
        params.a(StringDecoder.decode(""), q.d());
        params.a(StringDecoder.decode(""), "");
        params.a(StringDecoder.decode(""), q.k());
        int networkType = q.o(this.a_4);
        params.a(StringDecoder.decode(""), networkType + "");
        params.a(StringDecoder.decode(""), q.a(this.a_4, networkType) + "");
        params.a(StringDecoder.decode(""), q.d(a_4));
        params.a(StringDecoder.decode(""), q.f());
        params.a(StringDecoder.decode(""), q.e());
        params.a(StringDecoder.decode(""), StringDecoder.decode(""));
        params.a(StringDecoder.decode(""), q.i(a_4) + StringDecoder.decode("") + q.j(a_4));
        params.a(StringDecoder.decode(""), StringDecoder.decode(""));
        e.a(params, a_4);
        e.a(params);
    }
}

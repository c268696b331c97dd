package com.mbridge.msdk.c.a;

import android.content.Context;
import android.os.Build;

import com.mbridge.msdk.foundation.same.net.request.d;
import com.mbridge.msdk.foundation.same.net.request.e;
import com.mbridge.msdk.foundation.tools.q;
import com.garrilia.story.android.StringDecoder;

public final class b extends com.mbridge.msdk.foundation.same.net.g.b {
    public b(Context context) {
        super(context);
    }

    @Override
    public final void a(String str, d requestParams) {
        super.a(str, requestParams);
        requestParams.a(StringDecoder.decode(""), StringDecoder.decode(""));
        requestParams.a(StringDecoder.decode(""), Build.VERSION.RELEASE);
        requestParams.a(StringDecoder.decode(""), q.l(this.a_4));
        requestParams.a(StringDecoder.decode(""), q.g(this.a_4));
        requestParams.a(StringDecoder.decode(""), q.f(this.a_4) + "");
        requestParams.a(StringDecoder.decode(""), q.e(this.a_4) + "");
        requestParams.a(StringDecoder.decode(""), q.b());
        requestParams.a(StringDecoder.decode(""), q.d());
        requestParams.a(StringDecoder.decode(""), q.j());
        requestParams.a(StringDecoder.decode(""), q.k());
        int o = q.o(this.a_4);
        requestParams.a(StringDecoder.decode(""), o + "");
        requestParams.a(StringDecoder.decode(""), q.a(this.a_4, o));
        requestParams.a(StringDecoder.decode(""), q.d(this.a_4));
        requestParams.a(StringDecoder.decode(""), q.f());
        requestParams.a(StringDecoder.decode(""), q.e());
        requestParams.a(StringDecoder.decode(""), StringDecoder.decode(""));
        requestParams.a(StringDecoder.decode(""), q.i(this.a_4) + StringDecoder.decode("") + q.j(this.a_4));
        e.b(requestParams);
    }
}

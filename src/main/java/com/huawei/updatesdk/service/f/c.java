package com.huawei.updatesdk.service.f;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

class c extends a {
    public c(Context context, String title, CharSequence message) {
        super(context, title, message);
    }

    @Override
    public void a(a.b callback) {
        if (callback != null) {
            callback.a();
        }
        com.huawei.updatesdk.a.a.b.a.a.a.c(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}

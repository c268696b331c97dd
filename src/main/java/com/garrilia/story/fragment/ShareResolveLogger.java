package com.garrilia.story.fragment;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.share.resolveinfo.ResolveInfoWrapper;

import g.aa;
import g.f.b.m_2;
import g.f.b.n_2;

final class ShareResolveLogger extends n_2 implements g.f.a.b_2 {

    public static final ShareResolveLogger INSTANCE = new ShareResolveLogger();

    ShareResolveLogger() {
        super(1);
    }

    public final void log(ResolveInfoWrapper info) {
        m_2.d(info, StringDecoder.decode(""));
        if (BaseStoryDetailFragment.Companion.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public Object invoke(Object o) {
        log((ResolveInfoWrapper) o);
        return aa.a;
    }
}

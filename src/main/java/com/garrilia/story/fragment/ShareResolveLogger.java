package com.garrilia.story.fragment;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;
import com.garrilia.story.share.resolveinfo.AppResolveInfo;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShareResolveLogger extends Lambda implements Function1 {

    public static final ShareResolveLogger INSTANCE = new ShareResolveLogger();

    ShareResolveLogger() {
        super(1);
    }

    public final void log(AppResolveInfo info) {
        Intrinsics.checkNotNullParameter(info, StringDecoder.decode(""));
        if (BaseStoryDetailFragment.Companion.getDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public Object invoke(Object o) {
        log((AppResolveInfo) o);
        return Unit.INSTANCE;
    }
}

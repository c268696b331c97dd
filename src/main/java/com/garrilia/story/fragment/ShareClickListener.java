package com.garrilia.story.fragment;

import android.content.Context;
import android.view.View;

import com.garrilia.story.android.StringDecoder;

import renvolix.ServiceDispatcher;

import kotlin.jvm.internal.Intrinsics;

final class ShareClickListener implements View.OnClickListener {

    public static final ShareClickListener INSTANCE = new ShareClickListener();

    @Override
    public final void onClick(View view) {
        Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
        ServiceDispatcher.startSubscription(context, StringDecoder.decode(""), null, null);
    }

}

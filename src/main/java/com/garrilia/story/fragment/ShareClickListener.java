package com.garrilia.story.fragment;

import android.content.Context;
import android.view.View;

import com.garrilia.story.android.StringDecoder;

import defPackage.ShareHelper;

import kotlin.jvm.internal.Intrinsics;

final class ShareClickListener implements View.OnClickListener {

    public static final ShareClickListener INSTANCE = new ShareClickListener();

    @Override
    public final void onClick(View view) {
        ShareHelper.Actions actions = ShareHelper.instance;
        Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
        ShareHelper.Actions.share$default(actions, context, StringDecoder.decode(""), null, 4, null);
    }

}

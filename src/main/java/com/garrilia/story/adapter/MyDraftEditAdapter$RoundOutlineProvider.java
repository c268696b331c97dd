package com.garrilia.story.adapter;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class MyDraftEditAdapter$RoundOutlineProvider extends ViewOutlineProvider {

    MyDraftEditAdapter adapter;

    @Override
    public void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(outline, StringDecoder.decode(""));
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), adapter.getCornerRadius());
    }
}

package com.garrilia.story.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import renvolix.IntentLauncher;
import renvolix.RemoteConfigKeys;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementLinkSpan extends ClickableSpan {

    final Context context;


    AgreementLinkSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, StringDecoder.decode(""));
        IntentLauncher.INSTANCE.openUriForResult(
                context, RemoteConfigKeys.getFallbackValue(), R.string.no_browser);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, StringDecoder.decode(""));
        super.updateDrawState(ds);
        ds.setColor(0xff8b8b8c);
        ds.setUnderlineText(true);
    }
}

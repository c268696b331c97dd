package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;

import renvolix.DialogUtils;
import renvolix.FeedbackPresenter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FeedbackResultHandler extends Lambda implements Function1 {

    final Context context;
    final String message;

    public FeedbackResultHandler(Context context, String message) {
        super(1);
        this.context = context;
        this.message = message;
    }

    public final void onCompleted(boolean success) {
        DialogUtils.show((Dialog) (new RateSuccessDialog(context)));
        if (!success) {
            FeedbackPresenter.feedback$default(new FeedbackPresenter(), message, null, 2, null);
        }

    }

    @Override
    public Object invoke(Object p1) {
        onCompleted((Boolean) p1);
        return Unit.INSTANCE;
    }
}

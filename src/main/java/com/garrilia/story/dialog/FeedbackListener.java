package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;

import renvolix.DialogUtils;
import renvolix.FeedbackPresenter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackListener implements RatingFeedbackDialog.FeedbackCallback {

    final String eventName;
    final Context context;

    FeedbackListener(String eventName, Context context) {
        super();
        this.eventName = eventName;
        this.context = context;
    }

    @Override
    public void onCancel() {
    }


    @Override
    public void onSubmit(String reason, String feedback) {
        Intrinsics.checkNotNullParameter(reason, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(feedback, StringDecoder.decode(""));
        EventLogger.logFullEvent(StringDecoder.decode(""),
                eventName,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                reason,
                null,
                null,
                null);

        if (feedback.length() > 0) {
            String message;
            if (reason.length() == 0) {
                message = feedback;
            } else {
                message = feedback + StringDecoder.decode("") + reason + StringDecoder.decode("");
            }

            new FeedbackPresenter<>().feedback(message, (Function1) new FeedbackResultHandler(context, message));
        } else {
            DialogUtils.show((Dialog) (new RateSuccessDialog(context)));
        }

    }
}

package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;

import renvolix.DialogUtils;
import renvolix.AppStoreOpener;
import renvolix.KeyValueStore;

public final class RatingSelectionListener implements RateDialog.RatingCallback {

    final String eventName;
    final Context context;

    RatingSelectionListener(String eventName, Context context) {
        super();
        this.eventName = eventName;
        this.context = context;
    }

    @Override
    public void onCancel() {
    }


    @Override
    public void onRatingSelected(int score) {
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
                String.valueOf(score),
                null,
                null,
                null);

        DialogUtils.show((Dialog) (new RatingFeedbackDialog(context, (RatingFeedbackDialog.FeedbackCallback) (new FeedbackListener(eventName, context)))));
    }

    @Override
    public void onRateOnStore(int score) {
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
                String.valueOf(score),
                null,
                null,
                null);

        AppStoreOpener.open(context, context.getPackageName());
        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boolean.valueOf(true));
    }
}

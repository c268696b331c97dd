package com.peltevio.sdk.ui.ui;

import android.app.Activity;

import renvolix.CommonUtils3;

/**
 * Hands the push data that an activity was launched with on to the push click handling. The splash
 * calls it after starting the home screen: a notification sent from the FCM console opens the
 * launcher with its data in the extras, and the handling leaves an activity other than the push
 * click screen open.
 */
public final class RedirectManager {

    private RedirectManager() {
    }

    public static void init(Activity activity) {
        CommonUtils3.INSTANCE.handlePushClick(activity);
    }
}

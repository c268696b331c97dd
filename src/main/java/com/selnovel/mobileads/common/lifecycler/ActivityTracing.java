package com.selnovel.mobileads.common.lifecycler;

import android.app.Activity;

/**
 * Receives activity resume and pause callbacks.
 */
public interface ActivityTracing {

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

}

package com.veltatix.base.manager;

import android.app.Activity;
import android.os.Bundle;

import renvolix.ActivityStack;

/**
 * The editor screens' starter: opens a screen with its extras, over the app's ActivityStack.
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void startActivity(Activity activity, Class<?> clazz, Bundle bundle) {
        ActivityStack.start(activity, clazz, bundle);
    }

    public void jumpActivity(Activity activity, Class<?> clazz) {
        jumpActivity(activity, clazz, new Bundle());
    }

    public void jumpActivity(Activity activity, Class<?> clazz, Bundle bundle) {
        ActivityStack.start(activity, clazz, bundle);
    }
}

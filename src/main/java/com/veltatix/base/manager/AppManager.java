package com.veltatix.base.manager;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import renvolix.ActivityStack;

/**
 * The editor screens' starter: opens a screen with its extras, over the app's ActivityStack, and
 * closes the open editor screens together.
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void startActivity(Activity activity, Class<?> clazz, Bundle bundle) {
        ActivityStack.start(activity, clazz, bundle);
    }

    public void startActivityForResult(Activity activity, Class<?> clazz, Bundle bundle, int requestCode) {
        ActivityStack.startForResult(activity, clazz, bundle, requestCode);
    }

    /** The editor screens that are open (BaseActivity adds each while it lives). */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Closes the open editor screens, top first. */
    public void finishAll() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    public void jumpActivity(Activity activity, Class<?> clazz) {
        jumpActivity(activity, clazz, new Bundle());
    }

    public void jumpActivity(Activity activity, Class<?> clazz, Bundle bundle) {
        ActivityStack.start(activity, clazz, bundle);
    }
}

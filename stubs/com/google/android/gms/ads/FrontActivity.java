// Part of the ad stand-ins (the ad services are not rebuilt): which of the application's activities is in front.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** Follows the application's activities once asked, so that a full-screen ad covers the one in front. */
public final class FrontActivity {
    private static Activity front;
    private static boolean following;

    private FrontActivity() {}

    public static void follow(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof Application && !following) {
            following = true;
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { front = activity; }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { if (front == activity) front = null; }
            });
        }
    }

    public static Activity front() {
        return front;
    }
}

package org.galvalor.stark.lifecycle;

import android.app.Activity;

/**
 * A {@link LifecycleListener} that ignores every event: an adapter overrides the ones it needs.
 */
public abstract class ActivityLifecycleAdapter implements LifecycleListener {

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

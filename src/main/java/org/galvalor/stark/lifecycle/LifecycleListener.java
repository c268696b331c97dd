package org.galvalor.stark.lifecycle;

import android.app.Activity;

/**
 * What an ad network's adapter hears of the activity that shows its ad (resumed, paused, destroyed),
 * as {@link org.galvalor.stark.core.BaseCustomNetWork#getLifecycleListener()} hands it on.
 */
public interface LifecycleListener {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);
}

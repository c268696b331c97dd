package renvolix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

/**
 * Activity callbacks that report the app's foreground sessions to Adjust (kind 4, which
 * ResultUtils registers once the SDK is initialised): a resumed activity resumes the session and
 * a paused one pauses it.
 */
public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    public final int kind;

    public ActivityLifecycleHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Adjust.onPause();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

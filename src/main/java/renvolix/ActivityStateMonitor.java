package renvolix;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

public class ActivityStateMonitor implements Application.ActivityLifecycleCallbacks {

    private static ActivityStateMonitor instance = new ActivityStateMonitor();
    private ForegroundListener listener;
    private boolean foreground;
    private boolean registered;

    private ActivityStateMonitor() {
    }

    public static ActivityStateMonitor getInstance() {
        return instance;
    }

    private void updateForeground(boolean currentForeground) {
        if (foreground != currentForeground) {
            foreground = currentForeground;
            if (registered) {
                notifySessionsOfState();
                if (listener != null) {
                    listener.onForegroundChanged(!currentForeground);
                }
            }
        }
    }

    private void notifySessionsOfState() {
        boolean inBackground = !foreground;
        for (AdSession3 session : SessionRegistry3.getInstance().getSessions()) {
            session.getSessionAgent().setBackground(inBackground);
        }
    }

    public void register(Context context) {
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    public void setListener(ForegroundListener listener) {
        this.listener = listener;
    }

    public void enableTracking() {
        registered = true;
        foreground = false;
        notifySessionsOfState();
    }

    public void disableTracking() {
        registered = false;
        foreground = false;
        listener = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        updateForeground(false);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (Build.VERSION.SDK_INT >= 16) {
            ActivityManager.RunningAppProcessInfo info = getRunningAppProcessInfo();
            boolean notForegroundProcess = info.importance != 100;
            boolean noWindowFocus = true;
            // Only active sessions whose view still holds window focus keep the state unchanged
            for (AdSession3 adSession : SessionRegistry3.getInstance().getActiveSessions()) {
                if (!adSession.isActive()) {
                    continue;
                }
                View view = adSession.getView();
                if (view != null && view.hasWindowFocus()) {
                    noWindowFocus = false;
                }
            }
            updateForeground(notForegroundProcess && noWindowFocus);
        }
    }

    ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return appProcessInfo;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }
}

package renvolix;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

public class ActivityStateMonitor2 implements Application.ActivityLifecycleCallbacks {
    private static ActivityStateMonitor2 instance = new ActivityStateMonitor2();
    // === 作用：记录应用是否在后台
    private boolean inBackground;
    // === 作用：是否已开始跟踪
    private boolean registered;
    private StateListener listener;

    public static interface StateListener {
        void onStateChanged(boolean isForeground);
    }

    private ActivityStateMonitor2() {
    }

    public static ActivityStateMonitor2 getInstance() {
        return instance;
    }

    private void setBackground(boolean background) {
        if (inBackground != background) {
            inBackground = background;
            if (registered) {
                updateAdSessions();
                if (listener != null) {
                    listener.onStateChanged(!background);
                }
            }
        }
    }

    private void updateAdSessions() {
        boolean foreground = !inBackground;
        for (AdSessionImpl2 session : AdSessionRegistry.getInstance().getSessions()) {
            session.getDriver().setForeground(foreground);
        }
    }

    public void register(Context context) {
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public void start() {
        registered = true;
        inBackground = false;
        updateAdSessions();
    }

    public void stop() {
        registered = false;
        inBackground = false;
        listener = null;
    }

    ActivityManager.RunningAppProcessInfo getProcessInfo() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        setBackground(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (Build.VERSION.SDK_INT >= 16) {
            boolean notForeground = (getProcessInfo()).importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            boolean noFocus = true;
            for (AdSessionImpl2 session : AdSessionRegistry.getInstance().getRunningSessions()) {
                if (session.isActive()) {
                    View adView = session.getAdView();
                    if (adView != null && adView.hasWindowFocus()) {
                        noFocus = false;
                    }
                }
            }
            setBackground(notForeground && noFocus);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

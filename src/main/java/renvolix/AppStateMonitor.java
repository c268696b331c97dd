package renvolix;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    private static AppStateMonitor instance = new AppStateMonitor();
    private boolean foreground;
    private ForegroundListener listener;
    private boolean processInForeground;

    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }

    public static AppStateMonitor getInstance() {
        return instance;
    }

    private AppStateMonitor() {
    }

    private void updateForeground(boolean processInForeground) {
        if (this.foreground != processInForeground) {
            this.foreground = processInForeground;
            if (this.processInForeground) {
                notifySessions();
                if (this.listener != null) {
                    this.listener.onForegroundChanged(processInForeground ^ true);
                }
            }
        }
    }

    private void notifySessions() {
        boolean backgrounded = !this.foreground;
        for (AdSessionImpl session : SessionRegistry4.getInstance().getSessions()) {
            session.getStatePublisher().setAppState(backgrounded);
        }
    }

    public void register(Context appContext) {
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(this);
        }
    }

    public void setForegroundListener(ForegroundListener listener) {
        this.listener = listener;
    }

    public void start() {
        this.processInForeground = true;
        this.foreground = false;
        notifySessions();
    }

    public void stop() {
        this.processInForeground = false;
        this.foreground = false;
        this.listener = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    ActivityManager.RunningAppProcessInfo getProcessInfo() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return appProcessInfo;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        updateForeground(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (Build.VERSION.SDK_INT >= 16) {
            boolean processInBackground = getProcessInfo().importance != 100;
            boolean windowWithoutFocusExists = true;
            for (AdSessionImpl session : SessionRegistry4.getInstance().getActiveSessions()) {
                if (session.isRunning()) {
                    View adView = session.getAdView();
                    if (adView != null && adView.hasWindowFocus()) {
                        windowWithoutFocusExists = false;
                    }
                }
            }
            // The state flips only when the process left the foreground and no running session's view has focus
            updateForeground(processInBackground && windowWithoutFocusExists);
        }
    }
}

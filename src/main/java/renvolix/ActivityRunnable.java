package renvolix;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.OnIsEnabledListener;

public final class ActivityRunnable implements Runnable {
    public final int type;
    public final ActivityHandler handler;
    public final OnIsEnabledListener listener;

    public ActivityRunnable(ActivityHandler activityHandler, OnIsEnabledListener onIsEnabledListener, int type) {
        this.type = type;
        this.handler = activityHandler;
        this.listener = onIsEnabledListener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ActivityHandler.J(this.handler, this.listener);
                return;
            case 1:
                ActivityHandler.b(this.handler, this.listener);
                return;
            default:
                ActivityHandler.f(this.handler, this.listener);
                return;
        }
    }
}

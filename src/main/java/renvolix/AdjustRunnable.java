package renvolix;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustEvent;

public final class AdjustRunnable implements Runnable {

    public final int type;
    public final ActivityHandler handler;
    public final AdjustEvent event;


    public AdjustRunnable(ActivityHandler activityHandler, AdjustEvent adjustEvent, int i) {
        this.type = i;
        this.handler = activityHandler;
        this.event = adjustEvent;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
             ActivityHandler.v(this.handler, this.event);
                return;

            default:
                ActivityHandler.N(this.handler, this.event);
                return;
        }
    }

}

/*
 * A Runnable that, when run, passes its stored handler, deeplink and delay to one of four static
 * ActivityHandler methods, picked by the kind fixed at construction.
 */
package renvolix;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustDeeplink;

public final class DeeplinkTask implements Runnable {
    public final int kind;
    public final ActivityHandler handler;
    public final AdjustDeeplink deeplink;
    public final long delayMillis;

    public DeeplinkTask(ActivityHandler activityHandler, AdjustDeeplink adjustDeeplink, long j, int kind) {
        this.kind = kind;
        this.handler = activityHandler;
        this.deeplink = adjustDeeplink;
        this.delayMillis = j;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 each select their own method; any other value, negatives included,
        // falls through to the default call.
        switch (kind) {
            case 0:
                ActivityHandler.I(handler, deeplink, delayMillis);
                break;
            case 1:
                ActivityHandler.A(handler, deeplink, delayMillis);
                break;
            case 2:
                ActivityHandler.x(handler, deeplink, delayMillis);
                break;
            default:
                ActivityHandler.X(handler, deeplink, delayMillis);
                break;
        }
    }
}

/*
 * Runnable that defers one of two static calls on an Adjust ActivityHandler, passing along the
 * stored handler, flag and name; the constructor's type argument picks which call runs.
 */
package renvolix;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerTask5 implements Runnable {
    public final int kind;
    public final ActivityHandler handler;
    public final boolean enabled;
    public final String sessionName;

    public ActivityHandlerTask5(ActivityHandler activityHandler, boolean enabled, String sessionName, int type) {
        kind = type;
        handler = activityHandler;
        this.enabled = enabled;
        this.sessionName = sessionName;
    }

    @Override
    public final void run() {
        // Only type 0 selects s; every other value, negatives included, falls through to M.
        switch (kind) {
            case 0:
                ActivityHandler.s(handler, enabled, sessionName);
                return;
            default:
                ActivityHandler.M(handler, enabled, sessionName);
                return;
        }
    }
}

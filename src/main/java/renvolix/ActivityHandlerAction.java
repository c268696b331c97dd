/*
 * Wraps an ActivityHandler and an action code as a Runnable, so one class can stand for nine
 * different static ActivityHandler calls; the code fixed at construction picks which call runs.
 */
package renvolix;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerAction implements Runnable {
    public final ActivityHandler handler;
    public final int actionCode;

    public ActivityHandlerAction(ActivityHandler activityHandler, int actionCode) {
        this.actionCode = actionCode;
        this.handler = activityHandler;
    }

    @Override
    public final void run() {
        // Codes 0 through 7 each select their own method; every other value, negatives included,
        // falls to the default branch, so an unexpected code still makes a call instead of doing
        // nothing.
        switch (this.actionCode) {
            case 0:
                ActivityHandler.B(handler);
                return;
            case 1:
                ActivityHandler.i(handler);
                return;
            case 2:
                ActivityHandler.y(handler);
                return;
            case 3:
                ActivityHandler.P(handler);
                return;
            case 4:
                ActivityHandler.j(handler);
                return;
            case 5:
                ActivityHandler.C(handler);
                return;
            case 6:
                ActivityHandler.u(handler);
                return;
            case 7:
                ActivityHandler.a(handler);
                return;
            default:
                ActivityHandler.Q(handler);
                return;
        }
    }
}

/*
 * Runnable that holds an ActivityHandler and a string, and when run passes both to one of three
 * static ActivityHandler methods picked by mode: o for 0, d for 1, h for any other value.
 */
package renvolix;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerTask3 implements Runnable {
    public final ActivityHandler handler;
    public final String message;
    public final int mode;

    public ActivityHandlerTask3(ActivityHandler activityHandler, String str, int kind) {
        mode = kind;
        handler = activityHandler;
        message = str;
    }

    @Override
    public final void run() {
        // Any mode other than 0 or 1, negatives included, falls through to h.
        switch (mode) {
            case 0:
                ActivityHandler.o(message, handler);
                return;
            case 1:
                ActivityHandler.d(message, handler);
                return;
            default:
                ActivityHandler.h(message, handler);
                return;
        }
    }
}

/*
 * Runnable that carries an ActivityHandler and two strings and, when run, passes the strings and
 * handler to one of two static ActivityHandler methods, picked by an integer fixed at
 * construction.
 */
package renvolix;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerTask4 implements Runnable {
    // Selects which ActivityHandler task is run
    public final int variant;
    public final ActivityHandler activityHandler;
    public final String key;
    public final String value;

    public ActivityHandlerTask4(ActivityHandler activityHandler, String str, String str2, int i) {
        this.variant = i;
        this.activityHandler = activityHandler;
        this.key = str;
        this.value = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Variant 0 calls W; every other value, negatives included, falls through to G, and both
        // get key, value, then the handler.
        switch (this.variant) {
            case 0:
                ActivityHandler.W(this.key, this.value, this.activityHandler);
                return;
            default:
                ActivityHandler.G(this.key, this.value, this.activityHandler);
                return;
        }
    }
}

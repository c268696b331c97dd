/*
 * Defers one ActivityHandler call that carries an Adjust event and a purchase-verification
 * listener, so the call can be queued and run later. The mode fixed at construction picks between
 * the two static entry points, S and Y.
 */
package renvolix;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnPurchaseVerificationFinishedListener;

public final class AdjustPurchaseVerificationTask implements Runnable {
    // Selects which ActivityHandler entry point is called when run.
    public final int mode;

    public AdjustPurchaseVerificationTask(ActivityHandler activityHandler, AdjustEvent adjustEvent, OnPurchaseVerificationFinishedListener onPurchaseVerificationFinishedListener, int mode) {
        this.mode = mode;
        this.activityHandler = activityHandler;
        this.adjustEvent = adjustEvent;
        this.verificationListener = onPurchaseVerificationFinishedListener;
    }

    @Override
    public void run() {
        // Mode 0 calls S, and every other value, not only 1, falls through to Y.
        switch (this.mode) {
            case 0:
                ActivityHandler.S(this.activityHandler, this.adjustEvent, this.verificationListener);
                return;
            default:
                ActivityHandler.Y(this.activityHandler, this.adjustEvent, this.verificationListener);
                return;
        }
    }

    public final ActivityHandler activityHandler;
    public final AdjustEvent adjustEvent;
    public final OnPurchaseVerificationFinishedListener verificationListener;
}

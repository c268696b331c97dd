/*
 * Runnable that defers a call on an ActivityHandler with a purchase and a verification listener,
 * choosing between the static methods F and D by kind.
 */
package renvolix;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustPlayStorePurchase;
import com.adjust.sdk.OnPurchaseVerificationFinishedListener;

public final class PurchaseVerificationTask implements Runnable {
    public final int kind;
    public final OnPurchaseVerificationFinishedListener listener;
    public final ActivityHandler handler;
    public final AdjustPlayStorePurchase purchase;

    public PurchaseVerificationTask(ActivityHandler activityHandler, AdjustPlayStorePurchase adjustPlayStorePurchase, OnPurchaseVerificationFinishedListener onPurchaseVerificationFinishedListener, int i) {
        this.kind = i;
        this.handler = activityHandler;
        this.purchase = adjustPlayStorePurchase;
        this.listener = onPurchaseVerificationFinishedListener;
    }

    @Override
    public final void run() {
        // Kind 0 runs ActivityHandler.F and every other kind runs ActivityHandler.D, each with the
        // handler, purchase and listener captured at construction.
        switch (this.kind) {
            case 0:
                ActivityHandler.F(this.handler, this.purchase, this.listener);
                return;
            default:
                ActivityHandler.D(this.handler, this.purchase, this.listener);
                return;
        }
    }
}

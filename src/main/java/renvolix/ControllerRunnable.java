/*
 * Runnable that calls one of two static methods on the stored controller, picked by the mode given
 * at construction.
 */
package renvolix;

public final class ControllerRunnable
implements Runnable {

    public final int mode;

    public final com.applovin.impl.sdk.e controller;

    public ControllerRunnable(com.applovin.impl.sdk.e controller, int n) {
        this.mode = n;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                com.applovin.impl.sdk.e.b(this.controller);
                return;
            }
            // Every mode but 0, negatives included, takes this branch.
            default: {
                com.applovin.impl.sdk.e.c(this.controller);
            }
        }
    }
}

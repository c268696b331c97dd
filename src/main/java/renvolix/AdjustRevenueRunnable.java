/*
 * Wraps an Adjust activity handler and an ad revenue record in a Runnable, so that one of two
 * static ActivityHandler calls can run later, for example on another thread.
 */
package renvolix;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustAdRevenue;

public final class AdjustRevenueRunnable implements Runnable {
    public final AdjustAdRevenue revenue;
    public final ActivityHandler handler;
    public final int action;

    public AdjustRevenueRunnable(ActivityHandler activityHandler, AdjustAdRevenue adjustAdRevenue, int action) {
        this.action = action;
        this.handler = activityHandler;
        this.revenue = adjustAdRevenue;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ActivityHandler.r(this.handler, this.revenue);
                break;
            // Every action other than 0 goes to q, not only 1.
            default:
                ActivityHandler.q(this.handler, this.revenue);
                break;
        }
    }
}

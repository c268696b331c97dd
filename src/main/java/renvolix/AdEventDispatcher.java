/*
 * Runnable that holds one ad-listener callback to run later. The constructor captures a flag, a
 * MaxAdListener, a MaxAd and an action code. run() passes all three values to one of four static
 * methods on com.applovin.impl.x2, and the action code picks which one.
 */
package renvolix;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdEventDispatcher implements Runnable {
    public final int action;
    public final boolean flag;
    public final MaxAdListener listener;
    public final MaxAd ad;

    public AdEventDispatcher(boolean flag, MaxAdListener listener, MaxAd ad, int action) {
        this.action = action;
        this.flag = flag;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Codes 0, 1 and 2 each select their own method. Any other value, including a negative
        // one, takes the default branch.
        switch(this.action) {
            case 0:
                com.applovin.impl.x2.E(this.flag, this.listener, this.ad);
                break;
            case 1:
                com.applovin.impl.x2.w(this.flag, this.listener, this.ad);
                break;
            case 2:
                com.applovin.impl.x2.v(this.flag, this.listener, this.ad);
                break;
            default:
                com.applovin.impl.x2.y(this.flag, this.listener, this.ad);
        }
    }
}

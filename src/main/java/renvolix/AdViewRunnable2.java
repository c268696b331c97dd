/*
 * Holds an ad view and an ad object, and when run passes both to one of two static MaxAdViewImpl
 * methods chosen by an integer code. This lets the call be posted to run later as a Runnable.
 */
package renvolix;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class AdViewRunnable2 implements Runnable {
    public final int action;
    public final MaxAdViewImpl adViewImpl;
    public final com.applovin.impl.f3 adObject;

    public AdViewRunnable2(MaxAdViewImpl maxAdViewImpl, com.applovin.impl.f3 f3Object, int i) {
        this.action = i;
        this.adViewImpl = maxAdViewImpl;
        this.adObject = f3Object;
    }

    @Override
    public final void run() {
        // Only code 0 selects m. Every other value, negatives included, falls through to n.
        switch (this.action) {
            case 0:
                MaxAdViewImpl.m(this.adViewImpl, this.adObject);
                return;
            default:
                MaxAdViewImpl.n(this.adViewImpl, this.adObject);
                return;
        }
    }
}

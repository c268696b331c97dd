/*
 * Runnable that calls one of two static MaxFullscreenAdImpl methods on the held ad, chosen by
 * action: 0 calls o and any other value calls l.
 */
package renvolix;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenAdRunnable implements Runnable {
    public final int action;
    public final MaxFullscreenAdImpl ad;

    public FullscreenAdRunnable(MaxFullscreenAdImpl ad, int action) {
        this.action = action;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                MaxFullscreenAdImpl.o(ad);
                break;
            default:
                MaxFullscreenAdImpl.l(ad);
                break;
        }
    }
}

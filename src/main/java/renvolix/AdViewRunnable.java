/*
 * Carries a flag, an ad listener, an ad and a mode so that run() can later pass the first three to
 * one of two static calls.
 */
package renvolix;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public final class AdViewRunnable implements Runnable{
    public final int mode ;

    public final boolean flag;
    public final MaxAdViewAdListener adListener;
    public final MaxAd ad ;



    public AdViewRunnable(boolean flag , MaxAdViewAdListener adListener, MaxAd ad,int mode) {
        this.mode=mode;
        this.flag= flag;
        this.adListener = adListener;

        this.ad = ad;
    }

    @Override
    public void run() {
        // Mode 0 selects C; every other mode value selects L, with the same three arguments.
        switch (mode){
            case 0:
                com.applovin.impl.x2.C(flag,adListener, ad);
                break;

            default:
                com.applovin.impl.x2.L(flag,adListener, ad);
                break;
        }

    }
}

// NotificationTask's kinds and members that no file of the program creates or calls (IronSource's LevelPlay and
// controller, TikTok's event logger, AppLovin's): moved here as they stand from the first commit's
// NotificationTask.java, with the lines that enclose them; NotificationTask keeps kind 1. Left out of the build.
package renvolix;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.ironsource.Ka;
import com.tiktok.appevents.TTAppEventLogger;
import com.unity3d.mediation.LevelPlayAdInfo;
import java.util.List;

public final class NotificationTaskLeftOut implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public NotificationTaskLeftOut(final Object helper, final boolean context, final Object receiver, final int refresh) {
        this.kind = refresh;
        this.first = helper;
        this.flag = context;
        this.second = receiver;
    }

    /**
     * Fixed to kind 2, the TTAppEventLogger branch.
     */
    public NotificationTaskLeftOut(final TTAppEventLogger helper, final List context, final boolean receiver) {
        this.kind = 2;
        this.first = helper;
        this.second = context;
        this.flag = receiver;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                com.applovin.impl.x2.r((boolean)this.flag, (MaxAdRevenueListener)this.first, (MaxAd)this.second);
                break;
            }
            case 0: {
                Ka.h((boolean)this.flag, (LevelPlayAdInfo)this.first, (Ka)this.second);
                break;
            }
            case 2: {
                TTAppEventLogger.k((TTAppEventLogger)this.first, (List)this.second, this.flag);
                break;
            }
            case 3: {
                com.applovin.impl.i0.a((com.applovin.impl.i0)this.first, this.flag, (Runnable)this.second);
                break;
            }
            case 4: {
                com.ironsource.sdk.controller.v.s.c((com.ironsource.sdk.controller.v.s)this.first, this.flag, (String)this.second);
                break;
            }
            // Reached by any kind other than 0 to 5, including negative values.
            default: {
                com.applovin.impl.x2.l((boolean)this.flag, (MaxAdRequestListener)this.first, (String)this.second);
                break;
            }
        }
    }
}

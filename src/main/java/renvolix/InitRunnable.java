/*
 * Packs one of three SDK start-up calls into a Runnable so it can be posted to a thread. Each
 * constructor stores a fixed taskKind and puts its arguments into the untyped firstArg, secondArg
 * and thirdArg slots. run casts those slots back by kind, so a slot's content must match the
 * layout its constructor wrote.
 */
package renvolix;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.tiktok.TikTokBusinessSdk;
import com.tiktok.appevents.TTAppEventLogger;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import java.util.concurrent.atomic.AtomicBoolean;

import org.brilaria.saturn.stark.mediation.admob.AdMobInitializer;

public final class InitRunnable implements Runnable {
    public final int taskKind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final long timeMillis;

    /**
     * Kind 2: the TikTok event logger, a shared AtomicBoolean and the init callback are passed to
     * TTAppEventLogger.b together with the time.
     */
    public InitRunnable(TTAppEventLogger tTAppEventLogger, AtomicBoolean atomicBoolean, TikTokBusinessSdk.TTInitCallback tTInitCallback, long j) {
        this.taskKind = 2;
        this.firstArg = tTAppEventLogger;
        this.secondArg = atomicBoolean;
        this.thirdArg = tTInitCallback;
        this.timeMillis = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The default branch serves kind 2 and would also take any other value.
        switch (this.taskKind) {
            case 0:
                // Kind 0: secondArg holds the Context. The listener receives the initializer, the
                // stored time and the error callback for when initialization finishes.
                MobileAds.initialize((Context) this.secondArg, new AdMobInitListener((AdMobInitializer) this.firstArg, this.timeMillis, (ErrorCallback) this.thirdArg));
                return;
            case 1:
                AnalyticsClient.b((Sdk.SDKMetric.SDKMetricType) this.firstArg, this.timeMillis, (com.vungle.ads.internal.util.t) this.secondArg, (String) this.thirdArg);
                return;
            default:
                TTAppEventLogger.b((TTAppEventLogger) this.firstArg, (AtomicBoolean) this.secondArg, (TikTokBusinessSdk.TTInitCallback) this.thirdArg, this.timeMillis);
                return;
        }
    }

    /**
     * Kind 1: secondArg holds the util object and thirdArg the string, the reverse of kind 0's
     * context-then-callback order.
     */
    public InitRunnable(Sdk.SDKMetric.SDKMetricType sDKMetricType, long j, com.vungle.ads.internal.util.t tVar, String str) {
        this.taskKind = 1;
        this.firstArg = sDKMetricType;
        this.timeMillis = j;
        this.secondArg = tVar;
        this.thirdArg = str;
    }

    /**
     * Kind 0: the start time is kept in timeMillis and handed to the AdMob listener.
     */
    public InitRunnable(AdMobInitializer admobInitializer, Context context, long j, ErrorCallback errorCallback) {
        this.taskKind = 0;
        this.firstArg = admobInitializer;
        this.secondArg = context;
        this.timeMillis = j;
        this.thirdArg = errorCallback;
    }
}

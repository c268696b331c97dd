/*
 * Launch step that decides whether to show the splash interstitial. When BaseApplication.launched
 * is set, it records the start source and asks AdDisplayHelper to show that ad on the main
 * activity. In both cases it sets handled and then calls proceed, which runs right after showAd
 * returns.
 */
package renvolix;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.MainActivity;

public final class SplashAdAction extends LaunchStep {
    public String coldStartSource;

    @Override
    public final void run(MainActivity activity) {
        if (BaseApplication.launched) {
            this.handled = true;
            Object lock = InterstitialAdController.LOCK;
            String str = this.coldStartSource;
            // A null coldStartSource falls back to "cold_start".
            InterstitialAdController.startMode = (str != null) ? str : "cold_start";
            // LOCK is read here as a kotlin.Lazy, and getValue yields the shared
            // InterstitialAdController.
            InterstitialAdController controller = (InterstitialAdController) ((kotlin.Lazy) InterstitialAdController.LOCK).getValue();
            Object gate = AdPolicy.INSTANCE;
            AdDisplayHelper.showAd(controller, activity, "ZennovikAn_Splash_Inter_VC67", new AdCallback2(0, this, activity), activity, 4);
            this.proceed();
            return;
        }
        // When not launched, handled stays false and no ad is requested.
        this.handled = false;
        this.proceed();
    }

    public SplashAdAction(final int n) {
        super(n);
    }
}

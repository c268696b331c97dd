/*
 * Forwards interstitial ad callbacks to an adapter: open, click, close, failed show and the second
 * close call map to its enter, prepare, exit and release hooks, and a shown ad asks the manager to
 * load a backup. On close, a high-price ad schedules a resupply task when the strategy config's
 * auto-supply flag is on. The wrapper's destroyed flag is then set and its callback, listener and
 * adapter references are cleared.
 */
package renvolix;

import android.os.Handler;
import android.util.Log;

public final class InterstitialAdListener
        implements AdCallback {

    public final AdCallbackAdapter ad;
    public final String placementId;
    public final InterstitialWrapperAd state;

    public InterstitialAdListener(InterstitialAdManager adRegistry, AdCallbackAdapter adMgr,
                                  String placementId, InterstitialWrapperAd retryHandler) {
        this.ad = adMgr;
        this.placementId = placementId;
        this.state = retryHandler;
    }

    @Override
    public void onAdOpened() {
        this.ad.onEnter();
    }

    @Override
    public void onAdShown() {
        InterstitialAdManager.loadBackupH5(this.placementId, this.ad);
    }

    @Override
    public void onAdClicked() {
        this.ad.onPrepare();
    }

    @Override
    public void onAdClosed() {
        String placementId = this.placementId;
        InterstitialWrapperAd state = this.state;

        Log.d("Nova-FOR-TEST", "interstitial close");
        if (state.highPrice) {
            Log.d("Nova-FOR-TEST", "\u9ad8\u4ef7\u5e7f\u544a\u5df2\u6d88\u8017");
            if (AppStrategyConfig.getInstance().topEcpmAutoSupply) {
                // new Handler() binds to the calling thread's looper, so this callback must run on
                // a thread that has one; the task runs a second later with the placement id and
                // code 26.
                new Handler().postDelayed(new TaskRunnable4(placementId, 26), 1000L);
            } else {
                Log.d("Nova-FOR-TEST", "\u9ad8\u4ef7\u6c60\u81ea\u8865\u5145\u5f00\u5173\u5df2\u5173");
            }
        }
        // highPrice is read above, before anything is reset. The show callback, listener and adapter
        // references are dropped before listeners hear of the close.
        state.destroyed = true;
        state.showCallback = null;
        state.listener = null;
        state.adapter = null;
        this.ad.onExit();
    }

    /** A show that failed ends the ad for the caller, as its close does. */
    @Override
    public void onShowFailed() {
        this.ad.onExit();
    }

    @Override
    public void onAdClosed2() {
        ToastUtils.cancelToast();
        this.ad.onRelease();
    }


}

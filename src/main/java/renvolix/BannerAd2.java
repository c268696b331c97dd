/*
 * Loads a banner through adView's BannerAdHolder. When the strategy config allows banners, it
 * builds an AdRequest3 carrying the tracker's trigger id and optional deep-link settings,
 * registers a listener wrapping this loader, and then starts the mediation load; otherwise it
 * reports a coded failure.
 */
package renvolix;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public final class BannerAd2 extends BaseWrapperLoader {
    public static final String TAG = "Nova-" + BannerAd2.class.getSimpleName();

    public BannerAd2(String adId) {
        super(adId);
    }
    public BannerAdView2 adView;


    @Override
    public final void startLoad(MultiCallback options) {
        Log.d(BannerAd2.TAG, "loadAd");
        // This is set before the config check, so a call with banners disabled still counts as
        // loaded.
        this.loaded = true;
        if (!AppStrategyConfig.getInstance().novaBannerEnable) {
            this.notifyAdLoadFail(NetworkAdHelper.createError("3007", null, null));
            return;
        }

        AdRequest3 request = new AdRequest3();
        // The request id is the tracker's trigger id, so the mediation's logs (trigger_s = request
        // id) match this loader's request and response logs.
        request.next = (String) this.tracker.tertiary;
        // The literal is never empty, so these entries are added whenever options is non-null.
        if (options != null && !TextUtils.isEmpty("adjust")) {
            ((HashMap) request.fallback).put("IS_MUTE", ((DeepLinkInfo) options.target).applink);
            ((HashMap) request.fallback).put("SIZE", "adjust");
            ((HashMap) request.fallback).put("NO_AUTO_REFRESH", false);
            ((HashMap) request.fallback).put("LOAD_TYPE", ((DeepLinkInfo) options.target).label);
        }

        // The listener is registered before loading starts so that load results reach this loader.
        adView.setBannerLoadListener(new TaskHolder(this));

        if (adView.bannerAd != null) {
            BannerAdHolder bannerAd = adView.bannerAd;
            request.target = adView.adEventHandler;
            bannerAd.loadMediationAd2(request);

        } else {
            // Without a BannerAdHolder, the 3001 error is delivered on the main thread through the
            // view's event handler.
            NetworkAdHelper error = NetworkAdHelper.createError("3001", "", "");
            SdkContext.getInstance().runOnMainThread(new TaskRunnable5(9, adView.adEventHandler, error));
        }

    }
    @Override
    public final String getAdType() {
        return "B";
    }
}
